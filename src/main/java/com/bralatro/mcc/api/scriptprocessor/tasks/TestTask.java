/*
 * Base thread for one scripted test: run records a monotonic start time and hands control to the
 * subclass's doTask, while cancel sets the flag and lets the subclass stop its work through
 * cancelTask. Outcomes go to the TestTaskListener held with the test.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks;

import com.bralatro.timesyncapi.BralatroTime;

import android.os.SystemClock;

import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest;

public abstract class TestTask extends Thread
{
	public static final String[] ERROR_CODES = {"NO_ERROR", "FILE_NOT_FOUND", 
		"NETWORK_ERROR", "INTERNAL_ERROR", "NETWORK_TIMEOUT", "NOT_EXECUTED", 
		"NO_CONNECTION", "UNKNOWN_URL", "DNS_IP_ERROR", "DNS_TIMEOUT", "DNS_QUERY_ERROR", "DNS_ERROR"};
	
	public final BaseTest test;
	public boolean cancelled;
	public long startTime = 0;
	public final TestTaskListener listener;
	public boolean postProgressUpdates = false;
	
	public TestTask(BaseTest test, TestTaskListener listener)
	{
		this.test = test;
		this.listener = listener;
	}
	
	public abstract void doTask();
	public abstract void cancelTask();
	
	public final BaseTest getTest()
	{
		return test;
	}
	
	public final TestTaskListener getListener()
	{
		return listener;
	}
	
	/**
	 * Synchronized and guarded by the flag, so repeated or concurrent calls invoke cancelTask at
	 * most once until run resets the flag.
	 */
	public final synchronized void cancel()
	{
		if (isCancelled()) return;
		
		cancelled = true;
		cancelTask();
	}
	
	public final boolean isCancelled()
	{
		return cancelled;
	}
		
	public final void run()
	{
		cancelled = false;
		startTime = SystemClock.elapsedRealtime();
		BralatroTime.currentTimeMillis();
		doTask();
	}
	
	/**
	 * Returns 0 until run has set startTime, and afterwards the milliseconds since run began,
	 * measured on the elapsedRealtime clock, which wall-clock changes do not affect.
	 */
	public final long getDuration()
	{		
		if (startTime > 0)
		{			
			// Calculate the elapsed time
			return  SystemClock.elapsedRealtime() - startTime;
		}
		
		return 0;
	}
	
	public boolean getPostProgressUpdates()
	{
		return postProgressUpdates;
	}
	
	public void setPostProgressUpdates(boolean postProgressUpdates)
	{
		this.postProgressUpdates = postProgressUpdates;
	}
}
