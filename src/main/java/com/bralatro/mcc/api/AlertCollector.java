package com.bralatro.mcc.api;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.bralatro.mcc.api.types.AlertEvent;

import java.util.ArrayList;

/**
 * Keeps the open automatic alerts (no service, emergency only, roaming, no data) and the ended
 * ones waiting to be flushed to the listener. State changes are handled by the tasks it posts to
 * a background thread (they take snapshots, which block): ServiceStateChangedTask,
 * NetworkConnectionStateTask, AlertQueueFlushTask and, on shutdown, EndAlertEventsTask. The
 * thread is shared by every collector the service creates.
 */
public class AlertCollector {

    public final MccService service;
    public AlertCollectorListener listener = null;
    public AlertEvent noServiceAlert = null;
    public AlertEvent emergencyOnlyAlert = null;
    public AlertEvent roamingAlert = null;
    public AlertEvent noDataAlert = null;
    /**
     * Ended alerts, flushed ALERT_END_DELAY after they end.
     */
    public final ArrayList<AlertEvent> queue = new ArrayList<>();
    public boolean forceFlush = false;
    public Handler handler;
    public PowerManager.WakeLock wakeLock = null;
    /**
     * Posted by shutdown: if ending the alerts has not finished within
     * ALERT_LOCATION_REFRESH_TIMEOUT, it releases the wake lock and detaches the collector.
     */
    public Runnable timeoutRunnable = null;

    private static HandlerThread thread = null;

    public AlertCollector(MccService service) {
        this.service = service;
        synchronized (AlertCollector.class) {
            if (thread == null) {
                thread = new HandlerThread("AlertCollector");
                thread.start();
            }
        }
        handler = new Handler(thread.getLooper());
    }

    public static boolean hasRequiredPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.WAKE_LOCK") == 0
                && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0;
    }

    public static void scheduleFlush(AlertCollector alertCollector) {
        Handler handler = alertCollector.handler;
        if (handler != null) {
            handler.postDelayed(new AlertQueueFlushTask(alertCollector), MccServiceSettings.ALERT_END_DELAY);
        }
    }

    public void setListener(AlertCollectorListener listener) {
        this.listener = listener;
    }

    public boolean inAirplaneMode() {
        try {
            return Settings.Global.getInt(service.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Whether the alert with the listener's id (1 no service, 2 emergency only, 3 roaming, 4 no
     * data) is open.
     */
    public boolean hasAlertStarted(int alertCollectorId) {
        switch (alertCollectorId) {
            case 1: return noServiceAlert != null;
            case 2: return emergencyOnlyAlert != null;
            case 3: return roamingAlert != null;
            case 4: return noDataAlert != null;
            default: return false;
        }
    }

    public synchronized void networkConnectionStateChanged(Context context) {
        if (handler != null) {
            handler.post(new NetworkConnectionStateTask(this, context.getApplicationContext()));
        }
    }

    public synchronized void serviceStateChanged(Context context, String serviceState) {
        if (handler != null) {
            handler.post(new ServiceStateChangedTask(this, context.getApplicationContext(), serviceState));
        }
    }

    /**
     * Ends the open alerts on the collector's thread, holding a wake lock until that is done.
     */
    public synchronized void shutdown() {
        Handler handler = this.handler;
        if (handler == null) return;
        if (ContextCompat.checkSelfPermission(service, "android.permission.WAKE_LOCK") == 0) {
            PowerManager powerManager = (PowerManager) service.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "mcc:AlertCollector");
            wakeLock.acquire(MccServiceSettings.ALERT_LOCATION_REFRESH_TIMEOUT);
        }
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();
                }
                wakeLock = null;
                AlertCollector.this.handler = null;
            }
        };
        handler.post(new EndAlertEventsTask(this));
        handler.postDelayed(timeoutRunnable, MccServiceSettings.ALERT_LOCATION_REFRESH_TIMEOUT);
    }
}
