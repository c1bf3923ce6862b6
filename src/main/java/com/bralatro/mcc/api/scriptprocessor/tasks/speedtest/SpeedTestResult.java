package com.bralatro.mcc.api.scriptprocessor.tasks.speedtest;

import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.download.DownloadTestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.ping.PingTestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.upload.UploadTestResult;

/**
 * The results of a speed test's three parts; a part that has not reported is null.
 */
public class SpeedTestResult extends TestResult
{
	public DownloadTestResult downloadTestResult;
	public UploadTestResult uploadTestResult;
	public PingTestResult pingTestResult;

	public String toString()
	{
		return "SpeedTestResult [download=" + downloadTestResult + ", upload=" + uploadTestResult + ", ping=" + pingTestResult + "]";
	}
}
