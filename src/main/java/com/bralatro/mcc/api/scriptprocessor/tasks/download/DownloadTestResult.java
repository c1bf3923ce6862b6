package com.bralatro.mcc.api.scriptprocessor.tasks.download;

import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.TimedDataChunk;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The outcome of a download: speeds in bytes per second, times in milliseconds, the size in bytes.
 * An error code above 0 indexes TestTask.ERROR_CODES.
 */
public class DownloadTestResult extends TestResult
{
	public int errorCode = 0;
	public String url;
	public boolean timedOut = false;
	public long dnsTime = -1;
	public long duration = 0;
	public long size = 0;
	public long avgSpeed = 0;
	public long maxSpeed = 0;
	public long minSpeed = 0;
	public long pingTime = 0;
	public int technologyType = 0;
	public String technology;
	public String mobileDataState;
	public boolean multithreaded = false;
	/**
	 * One JSON object per speed sample, as text.
	 */
	public ArrayList<String> jsonSpeedSamples;

	public int getErrorCode() { return errorCode; }
	public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	public boolean hasTimedOut() { return timedOut; }
	public void setTimedOut(boolean timedOut) { this.timedOut = timedOut; }
	public long getDnsTime() { return dnsTime; }
	public void setDnsTime(long dnsTime) { this.dnsTime = dnsTime; }
	public long getDuration() { return duration; }
	public void setDuration(long duration) { this.duration = duration; }
	public long getSize() { return size; }
	public void setSize(long size) { this.size = size; }
	public long getAvgSpeed() { return avgSpeed; }
	public void setAvgSpeed(long avgSpeed) { this.avgSpeed = avgSpeed; }
	public long getMaxSpeed() { return maxSpeed; }
	public void setMaxSpeed(long maxSpeed) { this.maxSpeed = maxSpeed; }
	public long getMinSpeed() { return minSpeed; }
	public void setMinSpeed(long minSpeed) { this.minSpeed = minSpeed; }
	public long getPingTime() { return pingTime; }
	public void setPingTime(long pingTime) { this.pingTime = pingTime; }
	public int getTechnologyType() { return technologyType; }
	public void setTechnologyType(int technologyType) { this.technologyType = technologyType; }
	public String getTechnology() { return technology; }
	public void setTechnology(String technology) { this.technology = technology; }
	public String getMobileDataState() { return mobileDataState; }
	public void setMobileDataState(String mobileDataState) { this.mobileDataState = mobileDataState; }
	public ArrayList<String> getJsonSpeedSamples() { return jsonSpeedSamples; }
	public void setJsonSpeedSamples(ArrayList<String> jsonSpeedSamples) { this.jsonSpeedSamples = jsonSpeedSamples; }

	/**
	 * A result with an error code or a timeout is an error.
	 */
	public boolean isError()
	{
		return errorCode != 0 || timedOut;
	}

	public boolean hasSpeedSamples()
	{
		return jsonSpeedSamples != null && !jsonSpeedSamples.isEmpty();
	}

	/**
	 * Keeps, as JSON samples, the chunks that lasted at least minDuration ms: elapsed time, bytes
	 * and rate (bytes per second), the keys the task's own samples use.
	 */
	public void setSpeedSamples(ArrayList<?> chunks, long minDuration)
	{
		jsonSpeedSamples = new ArrayList<>();
		if (chunks == null)
		{
			return;
		}
		for (Object o : chunks)
		{
			TimedDataChunk chunk = (TimedDataChunk) o;
			if (chunk.duration < minDuration)
			{
				continue;
			}
			try
			{
				JSONObject sample = new JSONObject();
				sample.put("elapsed", chunk.elapsed);
				sample.put("size", chunk.bytes);
				sample.put("rate", chunk.getSpeed());
				jsonSpeedSamples.add(sample.toString());
			}
			catch (Exception ignored)
			{
			}
		}
	}

	public String toString()
	{
		return "DownloadTestResult [url=" + url + ", errorCode=" + errorCode + ", duration=" + duration + ", size=" + size
				+ ", avgSpeed=" + avgSpeed + ", maxSpeed=" + maxSpeed + ", minSpeed=" + minSpeed + ", pingTime=" + pingTime + "]";
	}
}
