package com.bralatro.mcc.api.scriptprocessor.tasks.call;

import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;

/**
 * The outcome of one test call: its duration and circuit-switch fallback time in milliseconds
 * (-1 when there was none), a failure flag with its type, and the stage that raised an error.
 */
public class CallTestResult extends TestResult
{
	public String number;
	public long duration;
	public long circuitSwitchFallbackTime = -1;
	public int failure;
	public String failureType;
	public int errorCode;

	public void setNumber(String number) { this.number = number; }
	public void setDuration(long duration) { this.duration = duration; }
	public void setCircuitSwitchFallbackTime(long time) { this.circuitSwitchFallbackTime = time; }
	public void setFailure(int failure) { this.failure = failure; }
	public void setFailureType(String failureType) { this.failureType = failureType; }
	public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

	public String toString()
	{
		return "CallTestResult [number=" + number + ", duration=" + duration + ", failure=" + failure + ", failureType=" + failureType + ", errorCode=" + errorCode + "]";
	}
}
