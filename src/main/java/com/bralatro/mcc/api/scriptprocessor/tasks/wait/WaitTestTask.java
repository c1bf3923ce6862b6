package com.bralatro.mcc.api.scriptprocessor.tasks.wait;

import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener;

/**
 * Sleeps for the test's duration, then reports completion without a result. A cancel ends the
 * sleep and nothing is reported.
 */
public class WaitTestTask extends TestTask
{
	public WaitTestTask(BaseTest test, TestTaskListener listener)
	{
		super(test, listener);
	}

	@Override
	public void doTask()
	{
		try
		{
			Thread.sleep(Math.max(0, getTest().getDuration()));
		}
		catch (InterruptedException e)
		{
			return;
		}
		if (!isCancelled() && getListener() != null)
		{
			getListener().taskComplete(this, null);
		}
	}

	@Override
	public void cancelTask()
	{
		interrupt();
	}
}
