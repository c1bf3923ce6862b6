/*
 * Drives one page load with a timeout. run schedules mTimeoutRunnable on the main looper after
 * timeoutMillis and posts a start action there, and cancel removes that timeout and posts a stop
 * action. taskTimedOut cancels first and then reports the page as timed out to the owning task,
 * which moves on to its next page.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.browsergrouptest;

import browsergroup.PageWebViewClient;
import browsergroup.ThreadActionRunnable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.bralatro.datacollectorlib.BralatroTools;

public class BrowserGroupTestThread extends Thread
{
	public final Context context;
	public final String url;
	public boolean cancelled = false;
	public final BrowserGroupTestTask task;
	public long pageStartTime = 0, pageFinishTime = 0;
	public long loadTimeMillis;
	public long pageLoadTime = -1;
	public final long timeoutMillis;
	public final String label;
	public Handler mTimeoutHandler;
	public Runnable mTimeoutRunnable = new ThreadActionRunnable(this, 0);
	public WebView webView;

	public final PageWebViewClient webViewClient = new PageWebViewClient(this);

	public BrowserGroupTestThread(String u, String l, Context c, BrowserGroupTestTask pageTask, long tout)
	{
		this.url = u;
		this.task = pageTask;
		this.context = c;
		this.timeoutMillis = tout;
		this.label = l;
	}

	public void cancel()
	{
		cancelled = true;
		killTimeout();

		new Handler(Looper.getMainLooper()).post(new ThreadActionRunnable(this, 2));
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	/**
	 * removeCallbacks only removes the same runnable instance that was posted. Exceptions are
	 * swallowed, for example the null handler when cancel comes before run has created it.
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

	@SuppressLint("SetJavaScriptEnabled")
	public void run()
	{
		try
		{
			cancelled = false;

			mTimeoutHandler = new Handler(Looper.getMainLooper());
			mTimeoutHandler.postDelayed(mTimeoutRunnable, timeoutMillis);

			new Handler(Looper.getMainLooper()).post(new ThreadActionRunnable(this, 1));
		}
		catch (Exception e)
		{
			BralatroTools.logException(BrowserGroupTestThread.class.getName(), e);
			String u = url;
			String l = this.label;
			task.browserTestError(u, l);
		}
	}

	public void taskTimedOut()
	{
		cancel();
		String u = url;
		String l = this.label;
		task.browserTestTimedOut(u, l);
	}
}
