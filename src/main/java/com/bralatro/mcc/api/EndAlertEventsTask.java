/*
 * Force-ends every open alert on the AlertCollector and then tears down its wake lock and timeout.
 * One snapshot is taken and applied to the roaming, no-service, no-data and emergency-only alerts
 * in turn. Each alert that has finished and passes the minimum-duration filter is reported
 * directly to the listener with the final flag true, and its field is cleared. Only after all four
 * are handled is the wake lock released and the pending timeoutRunnable removed from the handler.
 */
package com.bralatro.mcc.api;

import android.os.Handler;
import android.os.PowerManager;

import com.bralatro.datacollectorlib.BralatroTools;
import com.bralatro.mcc.api.types.AlertEvent;
import com.bralatro.mcc.api.types.DataCollection;
import com.bralatro.mcc.api.types.DataSnapshotProvider;

import androidx.core.content.ContextCompat;

public final class EndAlertEventsTask implements Runnable {
    public final AlertCollector alertCollector;

    public EndAlertEventsTask(AlertCollector alertCollector) {
        this.alertCollector = alertCollector;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DataCollection snapshot;
        AlertCollector alertCollector = this.alertCollector;
        try {
            DataSnapshotProvider.Companion companion = DataSnapshotProvider.Companion;
            MccService mccService = alertCollector.service;
            DataSnapshotProvider aDataCollector = companion.getInstance(mccService);
            MccService service = alertCollector.service;
            // If no snapshot is available the task returns early, leaving the alerts open, the
            // wake lock held and the timeout still scheduled.
            DataCollection snapshot2 = aDataCollector.getSnapshot(false, true);
            if (snapshot2 != null) {
                snapshot = snapshot2;
            } else {
                return;
            }
            // A minimum of 0 turns the duration filter off; otherwise only alerts strictly longer
            // than it are reported.
            long autoAlermMinDuration = MccServiceSettings.getAutoAlertMinimumDuration(service);
            AlertEvent alertEvent = alertCollector.roamingAlert;
            if (alertEvent != null) {
                alertEvent.endEvent(snapshot);
                // An alert that is too short or not yet finished keeps its field set, so it stays
                // open. Example: a 60000 ms minimum and a 45000 ms roaming alert mean no listener
                // call, and roamingAlert is not cleared.
                if (autoAlermMinDuration == 0 || alertCollector.roamingAlert.getDuration() > autoAlermMinDuration) {
                    AlertEvent alertEvent2 = alertCollector.roamingAlert;
                    if (alertEvent2 != null && alertEvent2.hasFinished()) {
                        AlertCollectorListener alertCollectorListener = alertCollector.listener;
                        if (alertCollectorListener != null) {
                            // Alerts go to the listener directly, not through the delayed queue;
                            // the listener codes are 3 roaming, 1 no service, 4 no data and 2
                            // emergency only.
                            alertCollectorListener.alertEventEnded(alertCollector.roamingAlert, 3, true);
                        }
                        alertCollector.roamingAlert = null;
                    }
                }
            }
            AlertEvent alertEvent3 = alertCollector.noServiceAlert;
            if (alertEvent3 != null) {
                // The no-service alert is the only one here ended with the second argument true.
                alertEvent3.endEvent(snapshot, true);
                if (autoAlermMinDuration == 0 || alertCollector.noServiceAlert.getDuration() > autoAlermMinDuration) {
                    AlertEvent alertEvent4 = alertCollector.noServiceAlert;
                    if (alertEvent4 != null && alertEvent4.hasFinished()) {
                        AlertCollectorListener alertCollectorListener2 = alertCollector.listener;
                        if (alertCollectorListener2 != null) {
                            alertCollectorListener2.alertEventEnded(alertCollector.noServiceAlert, 1, true);
                        }
                        alertCollector.noServiceAlert = null;
                    }
                }
            }
            AlertEvent alertEvent5 = alertCollector.noDataAlert;
            if (alertEvent5 != null) {
                alertEvent5.endEvent(snapshot);
                if (autoAlermMinDuration == 0 || alertCollector.noDataAlert.getDuration() > autoAlermMinDuration) {
                    AlertEvent alertEvent6 = alertCollector.noDataAlert;
                    if (alertEvent6 != null && alertEvent6.hasFinished()) {
                        AlertCollectorListener alertCollectorListener3 = alertCollector.listener;
                        if (alertCollectorListener3 != null) {
                            alertCollectorListener3.alertEventEnded(alertCollector.noDataAlert, 4, true);
                        }
                        alertCollector.noDataAlert = null;
                    }
                }
            }
            AlertEvent alertEvent7 = alertCollector.emergencyOnlyAlert;
            if (alertEvent7 != null) {
                alertEvent7.endEvent(snapshot);
                if (autoAlermMinDuration == 0 || alertCollector.emergencyOnlyAlert.getDuration() > autoAlermMinDuration) {
                    AlertEvent alertEvent8 = alertCollector.emergencyOnlyAlert;
                    if (alertEvent8 != null && alertEvent8.hasFinished()) {
                        AlertCollectorListener alertCollectorListener4 = alertCollector.listener;
                        if (alertCollectorListener4 != null) {
                            alertCollectorListener4.alertEventEnded(alertCollector.emergencyOnlyAlert, 2, true);
                        }
                        alertCollector.emergencyOnlyAlert = null;
                    }
                }
            }
            // The lock is touched only when WAKE_LOCK is granted; a result of 0 is
            // PackageManager.PERMISSION_GRANTED.
            if ((ContextCompat.checkSelfPermission(service, "android.permission.WAKE_LOCK")) == 0) {
                PowerManager.WakeLock wakeLock = alertCollector.wakeLock;
                // The isHeld check keeps release from being called on a lock that is not held; the
                // field is nulled only after a release.
                if (wakeLock != null && wakeLock.isHeld()) {
                    alertCollector.wakeLock.release();
                    alertCollector.wakeLock = null;
                }
            }
            Handler handler = alertCollector.handler;
            if (handler != null) {
                // Removing timeoutRunnable keeps it from firing after this teardown, and dropping
                // the handler makes a second run skip this step.
                handler.removeCallbacks(alertCollector.timeoutRunnable);
                alertCollector.handler = null;
            }
        } catch (Exception e) {
            // An exception skips every later step, so the wake lock can stay held.
            BralatroTools.logException(EndAlertEventsTask.class.getName(), e);
        }
    }
}
