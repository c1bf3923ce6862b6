package com.bralatro.mcc.api.scriptprocessor.tasks.videodownload;

import com.bralatro.mcc.api.scriptprocessor.tasks.download.DownloadTestResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A download result with one playback entry per simulated video resolution.
 */
public class VideoDownloadTestResult extends DownloadTestResult
{
	public final ArrayList<JSONObject> testResults = new ArrayList<>();

	/**
	 * Times are in milliseconds: when playback could start, the buffer time, and the time spent
	 * rebuffering; bufferSize is the bytes downloaded by the end of the buffer time. The url is
	 * the result's own, kept once.
	 */
	public void addTestResult(int resolution, String url, long playTime, long bufferTime, long bufferSize, int rebufferCount, long rebufferTime)
	{
		try
		{
			JSONObject entry = new JSONObject();
			entry.put("resolution", resolution);
			entry.put("play_time", playTime);
			entry.put("buffer_time", bufferTime);
			entry.put("buffer_size", bufferSize);
			entry.put("rebuffer_count", rebufferCount);
			entry.put("rebuffer_time", rebufferTime);
			testResults.add(entry);
		}
		catch (Exception ignored)
		{
		}
	}

	public JSONArray getTestResultsAsJsonArray()
	{
		JSONArray array = new JSONArray();
		for (JSONObject entry : testResults)
		{
			array.put(entry);
		}
		return array;
	}
}
