/*
 * Performs a timed SMTP exchange with the host named by the task's EmailTest and reports one
 * EmailTestResult back through EmailTestTask.emailThreadComplete. run opens a plain or TLS socket,
 * sends HELO and times the first reply line as the ping, optionally logs in, then sends a message
 * of random base64 data and waits for an acknowledging line to time the whole exchange. cancel
 * only sets a flag, which the send loop and the final report check, so a cancelled run stops
 * sending early and reports nothing.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.emailtest;

import com.bralatro.timesyncapi.BralatroTime;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.bralatro.mcc.api.scriptprocessor.parser.EmailTest;
import com.bralatro.datacollectorlib.BralatroTools;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Random;

import javax.net.ssl.SSLSocketFactory;

public class EmailThread extends Thread
{
	public final EmailTestTask task;

	public Socket socket = null;
	public DataOutputStream outputStream;
	public DataInputStream inputStream;

	public boolean cancelled = false;

	public long pingTime = 0L;
	public long totalTime = 0L;

	public EmailThread(EmailTestTask task)
	{
		this.task = task;
	}

	public void cancel()
	{
		cancelled = true;
	}

	public long getPingTime()
	{
		return pingTime;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void run()
	{
		String hostName = ((EmailTest) task.getTest()).getHostName();
		int port = ((EmailTest) task.getTest()).getPort();
		int emailSize = ((EmailTest) task.getTest()).getEmailSize();
		String emailAddressFrom = ((EmailTest) task.getTest()).getEmailAddressFrom();
		String emailAddressTo = ((EmailTest) task.getTest()).getEmailAddressTo();
		boolean isSecure = ((EmailTest) task.getTest()).isSecure();

		// Error codes: 0 none, 1 unknown host, 2 I/O error, 3 other error, 4 not connected
		int errorCode = 0;

		boolean complete = false;

		try
		{
			// Resets the flag and marks the ping as unmeasured, so a timeout report taken before
			// the first reply carries -1.
			cancelled = false;
			pingTime = -1L;

			// One 1024-byte block of random bytes is the message body and is resent for each
			// chunk.
			byte[] buffer = new byte[1024];
			Random rand = new Random();
			rand.nextBytes(buffer);

			// A secure test talks SMTP over TLS, so the credentials below never cross the network in clear.
			socket = isSecure ? SSLSocketFactory.getDefault().createSocket(hostName, port) : new Socket(hostName, port);

			// Timing starts after the socket is created, so the connect done while creating it is
			// outside both pingTime and totalTime.
			long startTime = BralatroTime.currentTimeMillis();

			try
			{
				outputStream = new DataOutputStream(socket.getOutputStream());
				inputStream = new DataInputStream(socket.getInputStream());

				if (socket != null && socket.isConnected())
				{
					outputStream.writeBytes("HELO " + hostName + "\r\n");
					outputStream.flush();

					BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
					String line = reader.readLine();

					// Both branches set endTime to the current time, so pingTime is measured
					// whether the first line arrives or the stream ends.
					long endTime = 0L;
					if (line != null)
					{
						endTime = BralatroTime.currentTimeMillis();
					}

					if (endTime == 0L)
					{
						endTime = BralatroTime.currentTimeMillis();
					}

					long deltaTime = endTime - startTime;

					pingTime = deltaTime;

					BralatroTools.log(getClass().getName(), "Email ping time " + pingTime + "ms");

					if (isSecure)
					{
						// Credentials go base64-encoded one per line right after AUTH LOGIN, with
						// no server reply read between them.
						outputStream.writeBytes("AUTH LOGIN\r\n");

						String username = ((EmailTest) task.getTest()).getUsername();
						outputStream.writeBytes(BralatroTools.stringToBase64(username) + "\r\n");

						String password = ((EmailTest) task.getTest()).getPassword();
						outputStream.writeBytes(BralatroTools.stringToBase64(password) + "\r\n");
					}

					String from = "MAIL FROM:<" + emailAddressFrom + ">\r\n";
					String to = "RCPT TO:<" + emailAddressTo + ">\r\n";
					String subject =  "From: Sender <" + emailAddressFrom + ">\r\n";
							subject+= "To:  Receiver <" + emailAddressTo + ">\r\n";

					outputStream.writeBytes(from);
					outputStream.writeBytes(to);
					outputStream.writeBytes("DATA\r\n");
					outputStream.writeBytes(subject);

					// Sends one encoded copy of the buffer per started 1024 bytes of emailSize:
					// for 2500 the loop runs with i at 0, 1024 and 2048, sending 3072 random
					// bytes, and a size of 0 or less sends no body.
					for (int i = 0; i < emailSize && !cancelled; i+=buffer.length)
					{
						outputStream.writeBytes("\r\n" + Base64.encodeToString(buffer, Base64.CRLF));
					}

					outputStream.writeBytes("\r\n.\r\n");
					outputStream.writeBytes("QUIT\r\n");
					outputStream.flush();

					BufferedReader reader1 = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
					String line1 = null;

					// Replies are read until a line contains "Ok" or the server closes the stream,
					// and whichever comes first fixes totalTime.
					while ((line1 = reader1.readLine()) != null)
					{
						if (line1.indexOf("Ok") != -1)
						{
							break;
						}
					}

					totalTime = BralatroTime.currentTimeMillis() - startTime;

					// A cancelled run leaves complete false, but the final report also skips
					// cancelled runs, so nothing is sent.
					if (cancelled)
					{
						errorCode = 0;
					}
					else
					{
						EmailTestResult emailTestResult = new EmailTestResult();
						emailTestResult.setHostName(hostName);
						emailTestResult.setPort(port);
						emailTestResult.setEmailSize(emailSize);
						emailTestResult.setIsSecure(isSecure);
						emailTestResult.setEmailAddressFrom(emailAddressFrom);
						emailTestResult.setEmailAddressTo(emailAddressTo);
						emailTestResult.setPingTime(pingTime);
						emailTestResult.setTotalTime(totalTime);
						emailTestResult.setErrorCode(0);

						task.emailThreadComplete(this, emailTestResult);

						complete = true;
					}
				}
				else
				{
					errorCode = 4;
				}
			}
			catch (UnknownHostException e)
			{
				errorCode = 1;
				BralatroTools.logException(getClass().getName(), e);
			}
			catch (IOException e)
			{
				errorCode = 2;
				BralatroTools.logException(getClass().getName(), e);
			}
			catch (Exception e)
			{
				errorCode = 3;
				BralatroTools.logException(getClass().getName(), e);
			}
			finally
			{
				try
				{
					if (outputStream != null)
					{
						outputStream.close();
					}
				}
				catch (Exception e)
				{
				}

				try
				{
					if (inputStream != null)
					{
						inputStream.close();
					}
				}
				catch (Throwable e)
				{
				}
			}
		}
		catch (UnknownHostException e)
		{
			errorCode = 1;
			BralatroTools.logException(getClass().getName(), e);
		}
		catch (IOException e)
		{
			errorCode = 2;
			BralatroTools.logException(getClass().getName(), e);
		}
		catch (Exception e)
		{
			errorCode = 3;
			BralatroTools.logException(getClass().getName(), e);
		}
		finally
		{
			try
			{
				if (this.socket != null)
				{
					this.socket.close();
				}
			}
			catch (Exception e)
			{
			}
		}

		// Reports a failure only when no success was reported and the run was not cancelled;
		// pingTime stays -1 and totalTime 0 if the socket never opened.
		if (!complete && !cancelled)
		{
			EmailTestResult emailTestResult = new EmailTestResult();
			emailTestResult.setHostName(hostName);
			emailTestResult.setPort(port);
			emailTestResult.setEmailSize(emailSize);
			emailTestResult.setIsSecure(isSecure);
			emailTestResult.setEmailAddressFrom(emailAddressFrom);
			emailTestResult.setEmailAddressTo(emailAddressTo);
			emailTestResult.setPingTime(pingTime);
			emailTestResult.setTotalTime(totalTime);
			emailTestResult.setErrorCode(errorCode);

			task.emailThreadComplete(this, emailTestResult);
		}
	}
}
