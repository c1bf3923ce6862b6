package com.bralatro.mcc.api.scriptprocessor.tasks;

/**
 * Receives the progress and the outcome of a TestTask.
 */
public interface TestTaskListener
{
	void taskStarted(TestTask task);

	void taskProgressUpdated(TestTask task, TestResult result);

	void taskComplete(TestTask task, TestResult result);

	void taskError(TestTask task, Exception e, TestResult result);

	void taskTimedOut(TestTask task, TestResult result);
}
