/*
 * Runs one email test as a task: doTask arms a timeout on the main looper, tells the listener the
 * task started and launches an EmailThread that does the network work. The thread reports through
 * emailThreadComplete and the timeout through taskTimedOut. Both are synchronized, act only while
 * isCancelled() is false and call cancel() before notifying the listener, so the check and report
 * of one never interleave with the other.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.emailtest;

import android.os.Handler;
import android.os.Looper;

import com.bralatro.mcc.api.DispatchRunnable2;
import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest;
import com.bralatro.mcc.api.scriptprocessor.parser.EmailTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener;
import com.bralatro.datacollectorlib.BralatroTools;

public class EmailTestTask extends TestTask
{
	public EmailThread emailThread = null;

	public Handler mTimeoutHandler;
	
	/**
	 * Posted by doTask with a delay equal to the test's timeout, and removed again by killTimeout.
	 */
	public Runnable mTimeoutRunnable = new DispatchRunnable2(14, this);
	
	public EmailTestTask(BaseTest test, TestTaskListener taskListener)
	{
		super(test, taskListener);
	}

	@Override
	public void cancelTask()
	{
		killTimeout();
		
		if (this.emailThread != null)
		{
			this.emailThread.cancel();
		}
	}

	@Override
	public void doTask()
	{
		mTimeoutHandler = new Handler(Looper.getMainLooper());
		// The timeout is armed before the thread starts, so it stays posted even if starting the
		// thread throws below.
		mTimeoutHandler.postDelayed(mTimeoutRunnable, getTest().getTimeout());
		
		try
		{
			if (getListener() != null)
			{
				getListener().taskStarted(this);
			}
			
			this.emailThread = new EmailThread(this);
			this.emailThread.start();
		}
		catch (Exception e)
		{
			BralatroTools.logException(EmailTestTask.class.getName(), e);
		}
	}

	public synchronized void emailThreadComplete(EmailThread emailThread, EmailTestResult emailTestResult)
	{
		try
		{
			if (!isCancelled())
			{
				cancel();
				
				this.getListener().taskComplete(this, emailTestResult);
			}
		}
		catch (Exception e)
		{
			BralatroTools.logException(EmailTestTask.class.getName(), e);
		}
	}
	
	/**
	 * Any exception is swallowed, such as the null handler seen when cancelTask runs before
	 * doTask.
	 */
	public void killTimeout()
	{
		try
		{
			mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
		}
		catch (Exception e)
		{
			
		}
	}
	
	public synchronized void taskTimedOut()
	{
		if (!isCancelled())
		{
			cancel();

			String hostName = ((EmailTest) getTest()).getHostName();
			int port = ((EmailTest) getTest()).getPort();
			int emailSize = ((EmailTest) getTest()).getEmailSize();
			String emailAddressFrom = ((EmailTest) getTest()).getEmailAddressFrom();
			String emailAddressTo = ((EmailTest) getTest()).getEmailAddressTo();
			boolean isSecure = ((EmailTest) getTest()).isSecure();
			
			EmailTestResult emailTestResult = new EmailTestResult();
			emailTestResult.setHostName(hostName);
			emailTestResult.setPort(port);
			emailTestResult.setEmailSize(emailSize);
			emailTestResult.setIsSecure(isSecure);
			emailTestResult.setEmailAddressFrom(emailAddressFrom);
			emailTestResult.setEmailAddressTo(emailAddressTo);
			// Takes the thread's current ping time, which is -1 once run has begun but before the
			// first server reply; total time is reported as 0.
			emailTestResult.setPingTime(emailThread.getPingTime());
			emailTestResult.setTotalTime(0L);
			// 5: timed out
			emailTestResult.setErrorCode(5);
			
			getListener().taskTimedOut(this, emailTestResult);
		}
	}
}
