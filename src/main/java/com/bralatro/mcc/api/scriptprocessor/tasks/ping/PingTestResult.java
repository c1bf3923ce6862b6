package com.bralatro.mcc.api.scriptprocessor.tasks.ping;

import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;

import java.util.ArrayList;

/**
 * The outcome of a ping test: the mean ping time and its jitter (standard deviation) in
 * milliseconds, with each counted ping time. An error code above 0 indexes TestTask.ERROR_CODES.
 */
public class PingTestResult extends TestResult
{
	public int errorCode = 0;
	public String url;
	public boolean timedOut = false;
	public long dnsTime = -1;
	public long pingTime = 0;
	public long jitter = 0;
	public ArrayList<Long> pingTimes;

	public int getErrorCode() { return errorCode; }
	public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	public boolean hasTimedOut() { return timedOut; }
	public void setTimedOut(boolean timedOut) { this.timedOut = timedOut; }
	public long getDnsTime() { return dnsTime; }
	public void setDnsTime(long dnsTime) { this.dnsTime = dnsTime; }
	public long getPingTime() { return pingTime; }
	public void setPingTime(long pingTime) { this.pingTime = pingTime; }
	public long getJitter() { return jitter; }
	public void setJitter(long jitter) { this.jitter = jitter; }
	public void setPingTimes(ArrayList<Long> pingTimes) { this.pingTimes = pingTimes; }

	/**
	 * A result with an error code or a timeout is an error.
	 */
	public boolean isError()
	{
		return errorCode != 0 || timedOut;
	}

	public String toString()
	{
		return "PingTestResult [url=" + url + ", errorCode=" + errorCode + ", pingTime=" + pingTime + ", jitter=" + jitter + "]";
	}
}
