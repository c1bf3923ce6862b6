/*
 * Tracks the no-data alert (type 2, listener code 4) when connectivity changes. A first snapshot
 * supplies the mobile data, Wi-Fi, service and call states. The alert starts when both links are
 * disconnected while service is otherwise normal and the phone is idle, and it ends when either
 * link returns. An ended alert that lasted long enough is queued as a copy and a flush is
 * scheduled. With no SIM, telephony off or airplane mode, the alert is dropped without notifying
 * anyone.
 */
package com.bralatro.mcc.api;

import android.content.Context;

import com.bralatro.mcc.api.tools.BralatroNetworkTools;
import com.bralatro.datacollectorlib.BralatroTools;
import com.bralatro.mcc.api.types.AlertEvent;
import com.bralatro.mcc.api.types.DataCollection;
import com.bralatro.mcc.api.types.DataSnapshotProvider;

public final class NetworkConnectionStateTask implements Runnable {
    public final AlertCollector alertCollector;
    public final Context context;

    public NetworkConnectionStateTask(AlertCollector alertCollector, Context appContext) {
        this.alertCollector = alertCollector;
        this.context = appContext;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DataCollection snapshot;
        AlertCollector alertCollector = this.alertCollector;
        try {
            DataSnapshotProvider.Companion companion = DataSnapshotProvider.Companion;
            Context context = this.context;
            DataSnapshotProvider aDataCollector = companion.getInstance(context);
            DataCollection snapshot2 = aDataCollector.getSnapshot(false, false);
            if (snapshot2 != null) {
                snapshot = snapshot2;
            } else {
                return;
            }
            String mobileDataState = snapshot.getString("mobile_data_state");
            String wifiState = snapshot.getString("json_wifi_state");
            String serviceState = snapshot.getString("service_state");
            String callState = snapshot.getString("call_state");
            if (BralatroNetworkTools.isSimPresent(alertCollector.service)) {
                // A missing service state, or a missing mobile data or Wi-Fi state below, leaves
                // the alert as it is.
                if (serviceState == null) {
                    return;
                }
                try {
                    // If inAirplaneMode throws, the empty catch lets the run continue as though
                    // telephony were on.
                    if (serviceState.equals("telephony_off") || alertCollector.inAirplaneMode()) {
                        BralatroTools.log(NetworkConnectionStateTask.class.getName(), "networkConnectionStateChanged: telephony_off");
                        alertCollector.noDataAlert = null;
                        return;
                    }
                } catch (Exception err) {
                }
                if (mobileDataState == null || wifiState == null) {
                    return;
                }
                if (mobileDataState.equals("disconnected") && wifiState.equals("disconnected")) {
                    // A no-data alert starts only if service is neither out of service nor
                    // emergency only, no no-service or emergency-only alert is open, the call
                    // state is idle and none is already open. Its start comes from a second, fresh
                    // snapshot.
                    if (!serviceState.equals("out_of_service") && !serviceState.equals("emergency_only") && alertCollector.noServiceAlert == null && alertCollector.emergencyOnlyAlert == null && callState != null && callState.equals("idle") && alertCollector.noDataAlert == null && (snapshot = aDataCollector.getSnapshot()) != null) {
                        alertCollector.noDataAlert = new AlertEvent(2, snapshot);
                        AlertCollectorListener alertCollectorListener = alertCollector.listener;
                        if (alertCollectorListener != null) {
                            alertCollectorListener.alertEventStarted(alertCollector.noDataAlert, 4);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (alertCollector.noDataAlert != null && (snapshot = aDataCollector.getSnapshot()) != null && alertCollector.noDataAlert.endEvent(snapshot)) {
                    long autoAlermMinDuration = MccServiceSettings.getAutoAlertMinimumDuration(alertCollector.service);
                    // Example: a 30000 ms minimum and a 20000 ms alert mean nothing is queued.
                    if (autoAlermMinDuration == 0 || alertCollector.noDataAlert.getDuration() > autoAlermMinDuration) {
                        BralatroTools.log(NetworkConnectionStateTask.class.getName(), "NoDataAlert ended, enqueuing alert in " + MccServiceSettings.ALERT_END_DELAY + " ms");
                        alertCollector.queue.add(new AlertEvent(alertCollector.noDataAlert));
                        AlertCollector.scheduleFlush(alertCollector);
                    }
                    // The field is cleared even when the alert was too short, so short outages are
                    // dropped silently.
                    alertCollector.noDataAlert = null;
                }
            } else {
                BralatroTools.log(NetworkConnectionStateTask.class.getName(), "networkConnectionStateChanged: SIM not ready");
                alertCollector.noDataAlert = null;
            }
        } catch (Exception e) {
            BralatroTools.logException(NetworkConnectionStateTask.class.getName(), e);
        }
    }
}
