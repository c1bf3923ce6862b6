/*
 * Collects one entry per tested page, success or failure, and writes them to a JSON array in the
 * order they were added.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.browsergrouptest;

import browsergroup.TestResultEntry;

import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;

import java.util.ArrayList;

import org.json.JSONArray;

public class BrowserGroupTestResult extends TestResult
{
	public ArrayList<TestResultEntry> testResults;
	
	/**
	 * A null URL is dropped silently, and the list is created on first use. The code string
	 * matches the first ERROR_CODES entry in TestTask.
	 */
	public void addTestResult(String url, String label, long pageLoadTimeMillis, long dnsLookupTimeMillis, long httpGetTimeMillis)
	{
		if (url == null)
		{
			return;
		}
		
		if (testResults == null)
		{
			testResults = new ArrayList<>();	
		}
		
		TestResultEntry tre = new TestResultEntry();
		tre.url = url;		
		tre.loadTime = pageLoadTimeMillis;
		tre.ping = dnsLookupTimeMillis;
		tre.size = httpGetTimeMillis;
		tre.label = label;
		tre.error = false;
		tre.errorCode = "NO_ERROR";
		testResults.add(tre);
	}
	
	/**
	 * Failure entries carry zero timings and NETWORK_ERROR; the task uses this for both errors and
	 * timeouts, so the two look the same here.
	 */
	public void addTestResultError(String url, String label)
	{
		if (url == null)
		{
			return;	
		}
		
		if (testResults == null)
		{
			testResults = new ArrayList<>();	
		}
		
		TestResultEntry tre = new TestResultEntry();
		tre.url = url;		
		tre.loadTime = 0;
		tre.ping = 0;
		tre.size = 0;
		tre.label = label;
		tre.error = true;
		tre.errorCode = "NETWORK_ERROR";
		testResults.add(tre);
	}
	
	/**
	 * Returns an empty array when nothing was added. If an entry's toJson throws, the entries put
	 * before it are kept.
	 */
	public JSONArray toJsonArray()
	{
		JSONArray jsonArray = new JSONArray();
		
		try
		{
			if (testResults != null)
			{
				for (TestResultEntry tre : testResults)
				{
					jsonArray.put(tre.toJson());
				}
			}
		}
		catch (Exception e)
		{
			// Return the entries added so far
		}

		return jsonArray;
	}
}
