/*
 * Sends one SMS and reports how long the platform took to confirm the send and to return a
 * delivery report, plus a failure code, to the task listener. doTask arms a timeout on the main
 * looper for the test's duration, registers one receiver for both the sent and delivered
 * broadcasts, and sends the message with a pending intent for each. The receiver records timings
 * and the failure code in fields, which durationExpired reads. That method runs either from the
 * timeout or early from the receiver, and reports only while the task is not cancelled.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.sms;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SmsManager;

import com.bralatro.mcc.api.MccServiceSettings;
import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest;
import com.bralatro.mcc.api.scriptprocessor.parser.SmsTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener;
import com.bralatro.datacollectorlib.BralatroTools;

public class SmsTestTask extends TestTask
{
	private Context context;
	
	private long sendStartTime = 0;
	private long sendTime = 0;
	private long smscDeliveryTime = 0;
	/**
	 * failureCode indexes this array; the exception path uses index 1 and the timeout default is
	 * index 6.
	 */
	private static final String[] failureNames=new String[]{"none","internal","generic","no_service","radio_off","null_pdu","test_timed_out"};
	// Index into failureNames; starts as "test_timed_out"
	private int failureCode = 6;
	
	/**
	 * The handler is created in doTask, so before the first run it is null; the try in
	 * killDurationHandler covers that case.
	 */
	public Handler mDurationHandler;
	/**
	 * Fires after the test duration and reports whatever timings were captured, leaving zero for
	 * any broadcast that never came.
	 */
	public Runnable mDurationRunnable = new Runnable()
	{
		public void run()
		{
			durationExpired();
		}
	};
	
	public SmsTestTask(BaseTest test, TestTaskListener listener, Context context)
	{
		super(test,listener);
		this.context=context;
	}
	
	public void doTask()
	{
		try
		{
			getListener().taskStarted(this);
			
			// Resetting to 6 means a run that receives no sent broadcast reports test_timed_out.
			failureCode = 6;
			
			mDurationHandler = new Handler(Looper.getMainLooper());
			mDurationHandler.postDelayed(mDurationRunnable, getTest().getDuration());
			
			SmsTest smsTest = (SmsTest) getTest();
			
			String phoneNumber = smsTest.getPhoneNumber();
			String message = smsTest.getMessage();
			
			// elapsedRealtime is monotonic, so wall-clock changes don't distort the measured
			// times; the same value tags both intents as "uid".
			sendStartTime = SystemClock.elapsedRealtime();
			
			Intent sentIntent = new Intent("com.bralatro.mcc.beacon.core.scriptprocessor.tasks.sms.SMS_SENT");
			sentIntent.putExtra("uid",sendStartTime);
			Intent deliveredIntent = new Intent("com.bralatro.mcc.beacon.core.scriptprocessor.tasks.sms.SMS_DELIVERED");
			deliveredIntent.putExtra("uid",sendStartTime);
			// Both actions go to one receiver, which branches on the intent action.
			context.registerReceiver(smsResultReceiver, new IntentFilter("com.bralatro.mcc.beacon.core.scriptprocessor.tasks.sms.SMS_SENT"));
			context.registerReceiver(smsResultReceiver, new IntentFilter("com.bralatro.mcc.beacon.core.scriptprocessor.tasks.sms.SMS_DELIVERED"));
			
			BralatroTools.log(getClass().getName(),"Sending SMS '"+message+"' to "+phoneNumber+" ...");
			
			SmsManager sms = SmsManager.getDefault();
			// Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent but
			// overwrites its extras, so "uid" carries the latest send.
			// That holds for the sent intent. The delivered intent gets a request code per send, so
			// a late delivery report keeps the "uid" of its own send.
			sms.sendTextMessage(phoneNumber, null, message, PendingIntent.getBroadcast(context, 0, sentIntent, PendingIntent.FLAG_UPDATE_CURRENT), PendingIntent.getBroadcast(context, (int) sendStartTime, deliveredIntent, PendingIntent.FLAG_UPDATE_CURRENT));
			
		}
		catch(Exception ex)
		{
			// A send that throws is reported through taskError with failure 1 ("internal") and no
			// timings, unless the task was already cancelled.
			if (!isCancelled())
			{
				BralatroTools.logException(SmsTestTask.class.getName(), ex);
				
				cancel();
				
				SmsTest test = (SmsTest) getTest();
				
				SmsTestResult testResult = new SmsTestResult();
				testResult.setNumber(test.getPhoneNumber());
				testResult.setMessage(test.getMessage());
				testResult.setFailure(1);
				getListener().taskError(this, ex, testResult);
			}
		}
	}
	
	/**
	 * Shared by the timeout runnable and the receiver, so both routes produce the same result
	 * shape.
	 */
	public void durationExpired()
	{
		if (!isCancelled())
		{
			cancel();
			
			SmsTest smsTest = (SmsTest) getTest();
			
			SmsTestResult result=new SmsTestResult();
			result.setNumber(smsTest.getPhoneNumber());
			result.setMessage(smsTest.getMessage());
			result.setSendTime(sendTime);
			result.setSmscDeliveryTime(smscDeliveryTime);
			result.setFailure(failureCode);
			
			getListener().taskComplete(this, result);
		}
	}
	
	/**
	 * unregisterReceiver throws if the receiver isn't registered, so that exception is swallowed
	 * to let cancelling run at any point.
	 */
	public void cancelTask()
	{
		killDurationHandler();
		try
		{
			context.unregisterReceiver(smsResultReceiver);
		}
		catch (Exception ex)
		{
		}
	}
	
	public void killDurationHandler()
	{
		try
		{
			mDurationHandler.removeCallbacks(mDurationRunnable);
		}
		catch (Exception ex)
		{
		}
	}
	
	private BroadcastReceiver smsResultReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// The time is taken before any branching or logging, so that work isn't counted in the
			// measured interval.
			long receiveTime = SystemClock.elapsedRealtime();
			
			if(intent.getAction().equals("com.bralatro.mcc.beacon.core.scriptprocessor.tasks.sms.SMS_SENT"))
			{
				switch (getResultCode())
				{
					case Activity.RESULT_OK:
						
						// Only the first successful sent broadcast sets the time; for example, if
						// sendStartTime is 1000 and the broadcast arrives at 1450, sendTime is
						// 450.
						if (sendTime == 0)
						{
							failureCode = 0;
							sendTime = receiveTime - sendStartTime;
							BralatroTools.log(getClass().getName(),"SMS sent: "+sendTime+" ms");
						}
						
						// Success returns instead of completing, so the task keeps waiting for a
						// delivery report or the timeout.
						return;
					case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
						failureCode = 2;
						break;
					case SmsManager.RESULT_ERROR_NO_SERVICE:
						failureCode = 3;
						break;
					case SmsManager.RESULT_ERROR_NULL_PDU:
						failureCode = 5;
						break;
					case SmsManager.RESULT_ERROR_RADIO_OFF:
						failureCode = 4;
						break;
				}
				
				// For example, RESULT_ERROR_RADIO_OFF sets 4 and logs "radio_off", and the task
				// then completes at once. A result code not listed leaves failureCode unchanged.
				BralatroTools.log(getClass().getName(),"SMS failed: "+failureNames[failureCode]);
			}
			else if(intent.getAction().equals("com.bralatro.mcc.beacon.core.scriptprocessor.tasks.sms.SMS_DELIVERED"))
			{
				// A delivery report of an earlier send is ignored.
				if (intent.getLongExtra("uid", 0) != sendStartTime)
				{
					return;
				}
				// Only the first matching delivery report is measured; any repeat returns without
				// completing again.
				if (smscDeliveryTime == 0)
				{
					smscDeliveryTime = receiveTime - sendStartTime;
					BralatroTools.log(getClass().getName(),"SMS delivered: "+smscDeliveryTime+" ms");
					
					try
					{
						// The PDU hex dump is logged only in debug mode, and its errors are
						// ignored so they can't stop completion.
						if (com.bralatro.mcc.api.MccServiceSettings.DEBUG_MODE_ENABLED)
						{
							if (intent.hasExtra("pdu"))
							{
								byte[] pdu = intent.getByteArrayExtra("pdu");
								String pduString = BralatroTools.bytesToHex(pdu);
								BralatroTools.log(getClass().getName(), "SMS PDU Data: " + pduString);
							}
						}
					}
					catch (Exception ex)
					{
					}
				}
				else
				{
					return;
				}
			}
			else
			{
				return;
			}
			
			// Reached only after a failed send or the first delivery report of the current send.
			durationExpired();
		}
	};
}
