package com.bralatro.mcc.api.scriptprocessor.tasks.emailtest;

import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;

/**
 * The outcome of sending one test e-mail: the server, the message, and the times in milliseconds
 * to connect (ping) and to send it all. An error code above 0 indexes TestTask.ERROR_CODES.
 */
public class EmailTestResult extends TestResult
{
	private String hostName;
	private int port;
	private int emailSize;
	private boolean secure;
	private String emailAddressFrom;
	private String emailAddressTo;
	private long pingTime;
	private long totalTime;
	private int errorCode;

	public String getHostName() { return hostName; }
	public void setHostName(String hostName) { this.hostName = hostName; }
	public int getPort() { return port; }
	public void setPort(int port) { this.port = port; }
	public int getEmailSize() { return emailSize; }
	public void setEmailSize(int emailSize) { this.emailSize = emailSize; }
	public boolean isSecure() { return secure; }
	public void setIsSecure(boolean secure) { this.secure = secure; }
	public String getEmailAddressFrom() { return emailAddressFrom; }
	public void setEmailAddressFrom(String emailAddressFrom) { this.emailAddressFrom = emailAddressFrom; }
	public String getEmailAddressTo() { return emailAddressTo; }
	public void setEmailAddressTo(String emailAddressTo) { this.emailAddressTo = emailAddressTo; }
	public long getPingTime() { return pingTime; }
	public void setPingTime(long pingTime) { this.pingTime = pingTime; }
	public long getTotalTime() { return totalTime; }
	public void setTotalTime(long totalTime) { this.totalTime = totalTime; }
	public int getErrorCode() { return errorCode; }
	public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

	public String toString()
	{
		return "EmailTestResult [host=" + hostName + ":" + port + ", errorCode=" + errorCode + ", pingTime=" + pingTime + ", totalTime=" + totalTime + "]";
	}
}
