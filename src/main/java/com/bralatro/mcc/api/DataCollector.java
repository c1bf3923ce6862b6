/*
 * Receives telephony and connectivity callbacks and forwards them to the alert and call
 * collectors. Call-state, cell-location and service-state events are posted to a private
 * background thread through small task objects, so they run in arrival order off the caller's
 * thread. Connectivity events go straight to the alert collector on the calling thread.
 */
package com.bralatro.mcc.api;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.ServiceState;

import com.bralatro.datacollectorlib.BralatroTools;

public class DataCollector {

    public final Context context;
    public AlertCollector alertCollector = null;
    public CallCollector callCollector = null;
    public final int lastCallState = -1;
    public long lastCallStateTime = 0;
    public long lastSnapshotTime = 0;
    public long lastCellChangeTime = -1;
    public int lastNetworkType = -1;
    public int lastSignalStrength = -1;
    public int lastDataState = -1;
    public String serviceState = "in_service";
    public Handler handler = null;
    /**
     * Static flag set outside this class and read by CallCollector.getSignalErrorCode, where it
     * selects 3002 over 1001.
     */
    public static boolean deviceHasSamsungSignalStrengthBug;

    /**
     * Starts one HandlerThread for the posted tasks. If that fails, handler stays null and later
     * call, cell and service-state callbacks are silently dropped.
     */
    public DataCollector(Context context) {
        this.context = context;
        try {
            HandlerThread thread = new HandlerThread("HandlerThread");
            thread.start();
            handler = new Handler(thread.getLooper());
        } catch (Exception e) {
            BralatroTools.logException(DataCollector.class.getName(), e);
        }
        BralatroTools.log(DataCollector.class.getName(), "Starting data collector ...");
    }

    /**
     * Runs on the caller's thread; nothing happens until an alert collector is set.
     */
    public synchronized void callBackNetworkConnectivityChanged() {
        try {
            if (alertCollector != null) {
                alertCollector.networkConnectionStateChanged(context);
            }
        } catch (Exception ex) {
            BralatroTools.logException(DataCollector.class.getName(), ex);
        }
    }

    /**
     * The raw call state is posted so that state changes are handled in order on the background
     * looper.
     */
    public synchronized void callbackCallStateChanged(int state) {
        try {
            if (handler != null) {
                handler.post(new DispatchRunnable(state, 0, this));
            }
        } catch (Exception ex) {
            BralatroTools.logException(DataCollector.class.getName(), ex);
        }
    }

    /**
     * Posted only when call events or cell changes are enabled in the service settings.
     */
    public synchronized void callbackCellLocationChanged() {
        try {
            if (MccServiceSettings.getCollectCallEvents(context) || MccServiceSettings.getCollectCellChanges(context)) {
                if (handler != null) {
                    handler.post(new CellChangeTask(this));
                }
            }
        } catch (Exception ex) {
            BralatroTools.logException(DataCollector.class.getName(), ex);
        }
    }

    public synchronized void callbackDataConnectionStateChanged(int state, int networkType) {
        try {
            if (alertCollector != null) {
                alertCollector.networkConnectionStateChanged(context);
            }
            BralatroTools.log(getClass().getName(), "onDataConnectionStateChanged: " + DataCollectorStrings.getDataConnectionStateString(state) + " networkType:" + DataCollectorStrings.getNetworkTypeString(networkType));
        } catch (Exception ex) {
            BralatroTools.logException(DataCollector.class.getName(), ex);
        }
    }

    /**
     * The ServiceState object is handed to the posted task unchanged.
     */
    public synchronized void callbackServiceStateChanged(ServiceState serviceState) {
        try {
            if (handler != null) {
                handler.post(new TaskRunner(0, this, serviceState));
            }
        } catch (Exception ex) {
            BralatroTools.logException(DataCollector.class.getName(), ex);
        }
    }

    /**
     * Uses the same settings check and posting as a real cell-location callback.
     */
    public void refreshCellLocation() {
        callbackCellLocationChanged();
    }

    public void setAlertCollector(AlertCollector alertCollector) {
        this.alertCollector = alertCollector;
    }

    public void setCallCollector(CallCollector callCollector) {
        this.callCollector = callCollector;
    }


}
