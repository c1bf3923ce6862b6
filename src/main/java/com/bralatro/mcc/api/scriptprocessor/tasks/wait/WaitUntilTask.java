package com.bralatro.mcc.api.scriptprocessor.tasks.wait;

import com.bralatro.mcc.api.scriptprocessor.parser.WaitUntil;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;

/**
 * Stands for a WaitUntil while its wait is scheduled: it is never started, the script goes on when
 * the scheduled work runs it again.
 */
public class WaitUntilTask extends TestTask
{
	public WaitUntilTask(WaitUntil test)
	{
		super(test, null);
	}

	@Override
	public void doTask()
	{
	}

	@Override
	public void cancelTask()
	{
	}
}
