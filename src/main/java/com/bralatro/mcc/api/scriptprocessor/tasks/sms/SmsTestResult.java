package com.bralatro.mcc.api.scriptprocessor.tasks.sms;

import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;

/**
 * The outcome of one test SMS: the times in milliseconds until it was sent and until the SMSC
 * confirmed delivery, and the failure (an index of SmsTestTask's failure names, 0 for none).
 */
public class SmsTestResult extends TestResult
{
	public String number;
	public String message;
	public long sendTime;
	public long smscDeliveryTime;
	public int failure;

	public void setNumber(String number) { this.number = number; }
	public void setMessage(String message) { this.message = message; }
	public void setSendTime(long sendTime) { this.sendTime = sendTime; }
	public void setSmscDeliveryTime(long smscDeliveryTime) { this.smscDeliveryTime = smscDeliveryTime; }
	public void setFailure(int failure) { this.failure = failure; }

	public String toString()
	{
		return "SmsTestResult [number=" + number + ", sendTime=" + sendTime + ", smscDeliveryTime=" + smscDeliveryTime + ", failure=" + failure + "]";
	}
}
