/*
 * Runs one scripted voice-call test. doTask first checks the number, the call state and the
 * service state. If any check fails, it reports a failure at once. Otherwise it registers a
 * phone-state listener, broadcasts a start-logger intent and dials 3 s later. endCall runs either
 * from a timer set at the test duration plus 500 ms or when the listener sees the line go idle
 * after off-hook. It computes the duration and failure code, hangs up and schedules reportResult
 * 12 s later. The listener callbacks and the handler runnables share the timing fields, and the
 * handler is created only in doTask.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.call;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager;
import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest;
import com.bralatro.mcc.api.scriptprocessor.parser.CallTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener;
import com.bralatro.datacollectorlib.BralatroLogger;
import com.bralatro.datacollectorlib.BralatroTools;

import java.lang.reflect.Method;

public class CallTestTask extends TestTask
{
	private Handler handler;
	private Context context;
	/**
	 * elapsedRealtime at dialling; it stays 0 until startCall runs, and several checks read a
	 * value above 0 as "call started".
	 */
	private long mCallStartTime = 0;
	/**
	 * Set only by the listener, when the line goes idle after off-hook; 0 means no such end was
	 * seen.
	 */
	private long mCallEndTime = 0;
	private long mCallDuration = 0;
	private boolean mCallAnswered = false;
	/**
	 * 0 means success. endCall sets 1 for a failed call, and reportResult may reclassify it as 1
	 * or 2.
	 */
	private int mFailure = 0;
	private String mFailureType = null;
	/**
	 * True only when the network was LTE at start; it enables the fallback timing in
	 * onCellLocationChanged.
	 */
	private boolean mCsfbExpected = false;
	/**
	 * -1 until measured, then the milliseconds from dialling to the first cell location change
	 * seen on a non-LTE network.
	 */
	private long mCircuitSwitchFallbackTime = -1;
	/**
	 * Snapshot of mOutOfService taken in endCall, so service changes during the 12 s wait before
	 * reportResult do not alter the result.
	 */
	private boolean mOutOfServiceAtEnd = false;

	private boolean mOutOfService = false;

	public CallTestTask(BaseTest test, TestTaskListener listener, Context context)
	{
		super(test, listener);
		this.context = context;

	}

	private Runnable endCallRunnable = new Runnable()
	{

		@Override
		public void run()
		{
			endCall();
		}
	};

	private Runnable reportResultRunnable = new Runnable()
	{

		@Override
		public void run()
		{
			reportResult();
		}
	};

	private Runnable answerTimeout = new Runnable()
	{

		@Override
		public void run()
		{

		}
	};

	private Runnable startCallRunnable = new Runnable()
	{

		@Override
		public void run()
		{
			startCall();
		}
	};

	private PhoneStateListener phoneStateListener = new PhoneStateListener()
	{

		@Override
		public void onCallStateChanged(int state, String incomingNumber)
		{
			super.onCallStateChanged(state, incomingNumber);
			BralatroTools.logInfo(this.getClass().getName(), "onCallStateChanged: " + state);

			if (state == TelephonyManager.CALL_STATE_IDLE)
			{
				if (mCallAnswered)
				{
					// Both guards keep repeated idle events, or idle before dialling, from setting
					// the end time or calling endCall more than once.
					if (mCallEndTime == 0 && mCallStartTime > 0)
					{
						mCallEndTime = SystemClock.elapsedRealtime();
						BralatroTools.logInfo(this.getClass().getName(), "mCallEndTime: " + mCallEndTime);
						endCall();
					}
				}
			}
			else if (state == TelephonyManager.CALL_STATE_OFFHOOK)
			{
				// Android reports off-hook as soon as an outgoing call is dialled, so this flag
				// marks the dial, not a remote answer.
				if (!mCallAnswered)
				{
					mCallAnswered = true;
					handler.postDelayed(answerTimeout, 10000);
				}
			}
		}

		@Override
		public void onCellLocationChanged(CellLocation location)
		{
			super.onCellLocationChanged(location);

			try
			{
				BralatroTelephonyManager telMgr = BralatroTelephonyManager.getInstance(context);
				int networkType = telMgr.getNetworkType();
				// Only the first change after dialling is measured. For example, dialling at
				// 100000 and a first change on a non-LTE network at 103200 gives 3200 ms.
				if (mCallStartTime > 0 && mCircuitSwitchFallbackTime <= 0)
				{
					if (mCsfbExpected)
					{
						if (networkType != TelephonyManager.NETWORK_TYPE_LTE)
						{
							//calculate CSFB
							mCircuitSwitchFallbackTime = SystemClock.elapsedRealtime() - mCallStartTime;
							BralatroTools.logInfo(this.getClass().getName(), "onCellLocationChanged: CSFB Time:" + mCircuitSwitchFallbackTime);
						}
					}
				}
			}
			catch (Exception e)
			{
			}

		}

		@Override
		public void onServiceStateChanged(ServiceState serviceState)
		{
			super.onServiceStateChanged(serviceState);
			// Any state other than in service, such as emergency-only or power off, counts as out
			// of service.
			mOutOfService = serviceState.getState() == ServiceState.STATE_IN_SERVICE ? false : true;
		}
	};

	private synchronized void reportResult()
	{
		try
		{
			String number = ((CallTest) getTest()).getNumber();
			CallTestResult result = new CallTestResult();
			result.setNumber(number);
			result.setDuration(mCallDuration);
			result.setCircuitSwitchFallbackTime(mCircuitSwitchFallbackTime);

			// Reclassifies a failed call. If it was off-hook for at least 5000 ms, it stays 1,
			// typed out_of_service when service was lost at the end. Otherwise it becomes 2, typed
			// csfb_failure when LTE was expected but no fallback time was measured. For example, a
			// 3000 ms failed call on LTE with no fallback gives 2, csfb_failure.
			if (mFailure > 0)
			{
				if (mCallAnswered && mCallDuration >= 5000)
				{
					if (mOutOfServiceAtEnd)
					{
						mFailure = 1;
						mFailureType = "out_of_service";
					}
				}
				else
				{
					if (mCsfbExpected && !(mCircuitSwitchFallbackTime > 0))
					{
						mFailure = 2;
						mFailureType = "csfb_failure";
					}
					else
					{
						mFailure = 2;
						mFailureType = null;
					}
				}
			}
			result.setFailure(mFailure);
			result.setFailureType(mFailureType);
			getListener().taskComplete(this, result);
		}
		catch (Exception e)
		{
			// Errors after cancellation are dropped, so this path reports at most one error; the
			// codes 10, 8, 7 and 9 tell apart the report, start, doTask and endCall stages.
			if (!this.isCancelled())
			{
				this.cancel();
				BralatroTools.logException(CallTestTask.class.getName(), e);
				CallTestResult result = new CallTestResult();
				result.setErrorCode(10);
				getListener().taskError(this, e, result);
			}
		}
	}

	@SuppressLint("MissingPermission")
	private void placeCall(String number)
	{
		// Without CALL_PHONE nothing is dialled, but the end timer set in startCall still fires
		// and endCall classifies the result.
		if (BralatroTools.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
		{
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
			// Needed because the context may not be an Activity, and starting an activity from
			// such a context requires a new task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	private synchronized void startCall()
	{
		try
		{
			if (!isCancelled())
			{
				String number = ((CallTest) getTest()).getNumber();

				long dateTime = SystemClock.elapsedRealtime();
				BralatroTools.logInfo(this.getClass().getName(), "Starting call test on " + number + " for " + (getTest().getDuration() + 500L) + "ms");
				mCallStartTime = dateTime;
				BralatroTools.logInfo(this.getClass().getName(), "mCallStartTime: " + mCallStartTime);

				// Removing before posting leaves a single end timer. For a 30000 ms test, endCall
				// fires 30500 ms after dialling unless the listener ends the call first.
				handler.removeCallbacks(endCallRunnable);
				handler.postDelayed(endCallRunnable, getTest().getDuration() + 500L);

				placeCall(number);
			}
		}
		catch (Exception e)
		{
			if (!this.isCancelled())
			{
				this.cancel();
				BralatroTools.logException(CallTestTask.class.getName(), e);
				CallTestResult result = new CallTestResult();
				result.setErrorCode(8);
				getListener().taskError(this, e, result);
			}
		}
	}

	/**
	 * Ends the current call through the hidden ITelephony interface using reflection.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private boolean hangUpCall()
	{
		try
		{
			BralatroTools.log(getClass().getName(), "Attempting to hang up call ...");
			// Relies on hidden platform classes and takes the first nested class of ITelephony as
			// its stub. Any reflection failure is caught below, and the method returns false.
			Class c = Class.forName("com.android.internal.telephony.ITelephony");
			Class cStub = c.getClasses()[0];
			Class cServiceManager = Class.forName("android.os.ServiceManager");
			Class cServiceManagerNative = Class.forName("android.os.ServiceManagerNative");
			Method getService = cServiceManager.getMethod("getService", String.class);
			Method asInterface = cServiceManagerNative.getMethod("asInterface", IBinder.class);

			Binder tmpBinder = new Binder();
			tmpBinder.attachInterface(null, "fake");

			Object serviceManagerObject = asInterface.invoke(null, tmpBinder);
			IBinder retbinder = (IBinder) getService.invoke(serviceManagerObject, "phone");
			Method serviceStub = cStub.getMethod("asInterface", IBinder.class);
			Object telephonyObject = serviceStub.invoke(null, retbinder);
			Method callMethod = c.getMethod("endCall");

			Object telephonyCallResponse = callMethod.invoke(telephonyObject);

			// A non-Boolean result is logged by its class name and treated as false.
			if (telephonyCallResponse instanceof Boolean)
			{
				BralatroTools.log(getClass().getName(), "endCall: " + (Boolean) telephonyCallResponse);
				return (Boolean) telephonyCallResponse;
			}
			else
			{
				BralatroTools.log(getClass().getName(), "endCall: " + telephonyCallResponse.getClass().getName());
				return false;
			}

		}
		catch (Exception e)
		{
			BralatroLogger.getInstance().logException(CallTestTask.class.getSimpleName(), e);
			return false;
		}
	}

	@Override
	public void cancelTask()
	{
		try
		{
			// Listening stops first, so no callback can re-enter endCall while the pending
			// runnables are being removed.
			BralatroTelephonyManager.getInstance(context).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
			hangUpCall();
			handler.removeCallbacks(endCallRunnable);
			handler.removeCallbacks(reportResultRunnable);
			handler.removeCallbacks(answerTimeout);
			handler.removeCallbacks(startCallRunnable);
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public void doTask()
	{
		try
		{
			if (getListener() != null) getListener().taskStarted(this);
			handler = new Handler(Looper.getMainLooper());
			String number = ((CallTest) getTest()).getNumber();
			BralatroTelephonyManager telMgr = BralatroTelephonyManager.getInstance(context);
			int callState = telMgr.getCallState();
			boolean isIdle = (callState == TelephonyManager.CALL_STATE_IDLE);
			boolean invalidNumber = (number == null || number.length() == 0);
			// One hang-up attempt, then the state is read again; if it is still not idle, the test
			// aborts with phone_not_idle.
			if (!isIdle)
			{
				BralatroTools.logWarning(this.getClass().getName(), "Phone not idle, attempting to hang up current call");
				hangUpCall();
				isIdle = (telMgr.getCallState() == TelephonyManager.CALL_STATE_IDLE);
			}
			// The listener is registered only below, so the service state at the start is read here.
			ServiceState serviceState = telMgr.getServiceState();
			mOutOfService = serviceState != null && serviceState.getState() != ServiceState.STATE_IN_SERVICE;
			// When several checks fail, only one type is reported, in this order: invalid_number,
			// then phone_not_idle, then out_of_service.
			if (invalidNumber || mOutOfService || !isIdle)
			{
				CallTestResult result = new CallTestResult();
				result.setNumber(number);
				result.setDuration(0);
				if (invalidNumber)
				{
					BralatroTools.logWarning(this.getClass().getName(), "Invalid number, call test aborted!");
					result.setFailure(2);
					result.setFailureType("invalid_number");
				}
				else if (!isIdle)
				{
					BralatroTools.logWarning(this.getClass().getName(), "Phone not idle, call test aborted!");
					result.setFailure(2);
					result.setFailureType("phone_not_idle");
				}
				else if (mOutOfService)
				{
					BralatroTools.logWarning(this.getClass().getName(), "Phone out of service, call test aborted!");
					result.setFailure(2);
					result.setFailureType("out_of_service");
				}
				getListener().taskComplete(this, result);
			}
			else
			{
				// Resetting here keeps values from an earlier run out of the guards that the
				// listener and endCall test.
				mCallEndTime = 0;
				mCallStartTime = 0;
				mCallAnswered = false;
				mCircuitSwitchFallbackTime = -1;
				mOutOfServiceAtEnd = false;
				mCsfbExpected = false;
				int networkType = telMgr.getNetworkType();

				if (networkType == TelephonyManager.NETWORK_TYPE_LTE)
				{
					mCsfbExpected = true;
				}

				telMgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE | PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_SERVICE_STATE);
				Intent callTestBeaconIntent = new Intent("com.bralatro.mcc.beaconhelper.ACTION_START_CALL_LOGGER");
				// The logger is given the test duration plus 60 s, which outlasts the call timer
				// and the 12 s report delay.
				callTestBeaconIntent.putExtra("timeout", getTest().getDuration() + 60000L);
				context.sendBroadcast(callTestBeaconIntent);
				// Dialling waits 3 s after the listener is registered and the logger broadcast is
				// sent.
				handler.postDelayed(startCallRunnable, 3000);
			}
		}
		catch (Exception e)
		{
			if (!this.isCancelled())
			{
				this.cancel();
				BralatroTools.logException(CallTestTask.class.getName(), e);
				CallTestResult result = new CallTestResult();
				result.setErrorCode(7);
				getListener().taskError(this, e, result);
			}
		}
	}

	public synchronized void endCall()
	{
		try
		{
			// Cancelling the timer first means that a listener-triggered end does not run endCall
			// a second time.
			handler.removeCallbacks(endCallRunnable);
			if (!isCancelled())
			{
				mOutOfServiceAtEnd = mOutOfService;
				BralatroTelephonyManager telMgr = BralatroTelephonyManager.getInstance(context);
				telMgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
				mFailure = 1;
				mFailureType = null;
				mCallDuration = 0;

				// Still off-hook means the timer ended the call. The duration is measured from
				// dialling and capped at the test duration, and the call counts as a success. For
				// example, a 30000 ms test gives 30500 ms, capped to 30000.
				if (telMgr.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK)
				{
					mCallDuration = SystemClock.elapsedRealtime() - mCallStartTime;
					mFailure = 0;

					if (mCallDuration > getTest().getDuration())
					{
						mCallDuration = getTest().getDuration();
					}
				}
				else
				{
					// Without an end time, such as a call never taken off-hook, the duration stays
					// 0.
					if (mCallEndTime > 0 && mCallStartTime > 0)
					{
						mCallDuration = mCallEndTime - mCallStartTime;
					}

					if (mCallDuration > getTest().getDuration())
					{
						mCallDuration = getTest().getDuration();
					}

					long delta = getTest().getDuration() - mCallDuration;
					// Success only if the call ended within 1000 ms of the planned length. For
					// example, with 30000 planned, an end at 29500 gives a delta of 500 and
					// success, while an end at 20000 gives 10000 and failure 1.
					if (delta < 1000)
					{
						mFailure = 0;
					}
					else
					{
						mFailure = 1;
					}
				}

				BralatroTools.logInfo(this.getClass().getName(), "Call test finished, call duration " + mCallDuration + "ms, success=" + mFailure);
				hangUpCall();
				// The result is reported 12 s later, using the values saved above.
				handler.postDelayed(reportResultRunnable, 12000);
			}
		}
		catch (Exception e)
		{
			if (context != null)
			{
				// Only this error path sends the stop-logger broadcast; a normal end leaves the
				// logger to its timeout.
				Intent callTestBeaconIntent = new Intent("com.bralatro.mcc.beaconhelper.ACTION_STOP_CALL_LOGGER");
				context.sendBroadcast(callTestBeaconIntent);
			}
			if (!this.isCancelled())
			{
				this.cancel();
				BralatroTools.logException(CallTestTask.class.getName(), e);
				CallTestResult result = new CallTestResult();
				result.setErrorCode(9);
				getListener().taskError(this, e, result);
			}
		}
	}
}
