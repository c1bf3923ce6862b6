/*
 * Runs the pages of a browser group test one after another. doTask creates a fresh result, reports
 * the start and begins at index 0. startNextBrowserTest then posts a page load for the current
 * index onto the main looper, with an optional delay. Each outcome callback records the page,
 * advances currentIndex, and then starts the next page or gives the finished result to the
 * listener. Because result and currentIndex are shared across the whole run, doTask must run
 * before any callback.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.browsergrouptest;

import browsergroup.PageLoadRunnable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest;
import com.bralatro.mcc.api.scriptprocessor.parser.BrowserGroupTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener;
import com.bralatro.datacollectorlib.BralatroTools;

public class BrowserGroupTestTask extends TestTask
{
	public BrowserGroupTestResult result;
	public int currentIndex = START_INDEX;
	public BrowserGroupTestThread thread;
	public static final int START_INDEX = 0;
	public final Context context;

	public BrowserGroupTestTask(BaseTest test, TestTaskListener listener, Context context)
	{
		super(test, listener);

		this.context = context;
	}

	/**
	 * With three URLs, the callbacks for indices 0, 1 and 2 raise currentIndex to 1, 2 and 3. At 3
	 * it equals getNumUrls, so taskComplete fires instead of a fourth load.
	 */
	public void browserTestComplete(String url, String label, long dnsLookupTimeMillis, long pageLoadTimeMillis, long httpGetTimeMillis)
	{
		BrowserGroupTest bgt = (BrowserGroupTest) getTest();

		result.addTestResult(url, label, pageLoadTimeMillis, dnsLookupTimeMillis, httpGetTimeMillis);

		String message = "Test Complete " + url + " (" +
				"ping=" + dnsLookupTimeMillis + " " +
				"loadtime=" + pageLoadTimeMillis + " " +
				"size=" + httpGetTimeMillis + ")";

		BralatroTools.log(BrowserGroupTestTask.class.getName(), message);

		currentIndex++;

		if (currentIndex == bgt.getNumUrls())
		{
			getListener().taskComplete(this, result);
		}
		else
		{
			startNextBrowserTest();
		}
	}

	/**
	 * Counts the page as done, as a success would, so a failing URL does not stop the remaining
	 * pages.
	 */
	public void browserTestError(String url, String label)
	{
		BrowserGroupTest bgt = (BrowserGroupTest) getTest();

		result.addTestResultError(url, label);

		String message = "Test Error " + url;
		BralatroTools.logWarning(BrowserGroupTestTask.class.getName(), message);

		currentIndex++;

		if (currentIndex == bgt.getNumUrls())
		{
			getListener().taskComplete(this, result);
		}
		else
		{
			startNextBrowserTest();
		}
	}

	/**
	 * Timeouts are recorded with the same error entry as failures and advance the index the same
	 * way.
	 */
	public void browserTestTimedOut(String url, String label)
	{
		BrowserGroupTest bgt = (BrowserGroupTest) getTest();

		result.addTestResultError(url, label);

		String message = "Test Timeout " + url;
		BralatroTools.logWarning(BrowserGroupTestTask.class.getName(), message);

		currentIndex++;

		if (currentIndex == bgt.getNumUrls())
		{
			getListener().taskComplete(this, result);
		}
		else
		{
			startNextBrowserTest();
		}
	}

	/**
	 * Does nothing while no page thread is set.
	 */
	public void cancelTask()
	{
		if (thread != null)
		{
			thread.cancel();
		}
	}

	public void doTask()
	{
		try
		{
			BrowserGroupTest bgt = (BrowserGroupTest) getTest();
			result = new BrowserGroupTestResult();

			if (getListener() != null)
			{
				getListener().taskStarted(this);
			}

			// With no test object, nothing is started after taskStarted.
			if (bgt != null)
			{
				currentIndex = START_INDEX;
				startNextBrowserTest();
			}
		}
		catch (Exception e)
		{
			BralatroTools.logException(BrowserGroupTestTask.class.getName(), e);
			getListener().taskError(this, e, null);
		}
	}

	public void startNextBrowserTest()
	{
		try
		{
			BrowserGroupTest bgt = (BrowserGroupTest) getTest();
			String url = bgt.getUrl(currentIndex);
			String label = bgt.getLabel(currentIndex);

			int delay = bgt.getDelay(currentIndex);
			long timeoutMillis = bgt.getTimeout();

			String message = "Testing " + url + " (" +
					"delay=" + delay + "ms " +
					"timeout=" + timeoutMillis + "ms)";

			BralatroTools.log(getClass().getName(), message);

			// A positive delay postpones the load by that many milliseconds, and zero or a
			// negative value posts it at once. Both paths use the main looper, so the load runs on
			// the main thread rather than on this task's thread.
			if (delay > 0)
			{
				new Handler(Looper.getMainLooper()).postDelayed(new PageLoadRunnable(this, url, label, this, timeoutMillis, 0), delay);
			}
			else
			{
				new Handler(Looper.getMainLooper()).post(new PageLoadRunnable(this, url, label, this, timeoutMillis, 1));
			}
		}
		catch (Exception e)
		{
			getListener().taskError(this, e, null);
		}
	}
}
