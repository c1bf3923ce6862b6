/*
 * Updates the roaming (type 8), no-service (type 3) and emergency-only (type 4) alerts for a
 * reported service state. The reported state replaces the snapshot's own before the roaming flag
 * is read. Out of service or emergency only starts the matching alert, drops recent roaming and
 * no-data alerts and ends the other service alert. In service starts or ends roaming and ends both
 * service alerts. Ended alerts that pass the minimum-duration filter are queued as copies and a
 * flush is scheduled. Telephony off, airplane mode or no SIM discards the three alerts and the
 * whole queue.
 */
package com.bralatro.mcc.api;

import android.content.Context;

import com.bralatro.mcc.api.tools.BralatroNetworkTools;
import com.bralatro.datacollectorlib.BralatroTools;
import com.bralatro.mcc.api.types.AlertEvent;
import com.bralatro.mcc.api.types.DataCollection;
import com.bralatro.mcc.api.types.DataSnapshotProvider;

public final class ServiceStateChangedTask implements Runnable {
    public final AlertCollector alertCollector;
    public final Context context;
    public final String serviceState;

    public ServiceStateChangedTask(AlertCollector alertCollector, Context appContext, String serviceState) {
        this.alertCollector = alertCollector;
        this.context = appContext;
        this.serviceState = serviceState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DataCollection snapshot;
        DataCollection snapshot2;
        // Despite its name, mobileDataState holds the service state passed to the constructor.
        String mobileDataState = this.serviceState;
        AlertCollector alertCollector = this.alertCollector;
        try {
            DataSnapshotProvider.Companion companion = DataSnapshotProvider.Companion;
            Context context = this.context;
            DataSnapshotProvider aDataCollector = companion.getInstance(context);
            // A null snapshot ends the run with every alert unchanged.
            DataCollection snapshot3 = aDataCollector.getSnapshot(false, false);
            if (snapshot3 != null) {
                snapshot = snapshot3;
            } else {
                return;
            }
            // The reported state is written into this first snapshot only; the alerts below are
            // started and ended with fresh snapshots.
            snapshot.putString("service_state", mobileDataState);
            boolean serviceIsRoaming = snapshot.getBoolean("service_is_roaming");
            if (BralatroNetworkTools.isSimPresent(alertCollector.service)) {
                try {
                    // Only the three service alerts and the queue are cleared here; the no-data
                    // alert is left alone. Exceptions in this check are swallowed and the run
                    // continues.
                    if ((mobileDataState.equals("telephony_off")) || alertCollector.inAirplaneMode()) {
                        BralatroTools.log(ServiceStateChangedTask.class.getName(), "serviceStateChanged: telephony_off");
                        alertCollector.roamingAlert = null;
                        alertCollector.noServiceAlert = null;
                        alertCollector.emergencyOnlyAlert = null;
                        alertCollector.queue.clear();
                        return;
                    }
                } catch (Exception err) {
                }
                // A minimum of 0 disables the filter; otherwise an ended alert is queued only if
                // it is strictly longer.
                long autoAlermMinDuration = MccServiceSettings.getAutoAlertMinimumDuration(alertCollector.service);
                if (mobileDataState.equals("out_of_service") || mobileDataState.equals("emergency_only")) {
                    AlertEvent alertEvent = alertCollector.roamingAlert;
                    // Roaming and no-data alerts running for less than
                    // ALERT_SERVICE_CHANGE_THRESHOLD are discarded without a listener call, and
                    // older ones stay open. Example: with a 5000 ms threshold, a roaming alert
                    // 3000 ms old is cleared.
                    if (alertEvent != null && alertEvent.getRunningDuration() < MccServiceSettings.ALERT_SERVICE_CHANGE_THRESHOLD) {
                        BralatroTools.log(ServiceStateChangedTask.class.getName(), "Clearing recent RoamingAlertEvent");
                        alertCollector.roamingAlert = null;
                    }
                    AlertEvent alertEvent2 = alertCollector.noDataAlert;
                    if (alertEvent2 != null && alertEvent2.getRunningDuration() < MccServiceSettings.ALERT_SERVICE_CHANGE_THRESHOLD) {
                        BralatroTools.log(ServiceStateChangedTask.class.getName(), "Clearing recent NoDataAlertEvent");
                        alertCollector.noDataAlert = null;
                    }
                    if (mobileDataState.equals("out_of_service")) {
                        // Out of service starts a no-service alert only if none is open and a
                        // snapshot is available.
                        if (alertCollector.noServiceAlert == null && (snapshot2 = aDataCollector.getSnapshot()) != null) {
                            alertCollector.noServiceAlert = new AlertEvent(3, snapshot2);
                            AlertCollectorListener alertCollectorListener = alertCollector.listener;
                            if (alertCollectorListener != null) {
                                alertCollectorListener.alertEventStarted(alertCollector.noServiceAlert, 1);
                            }
                        }
                        // Going to out of service ends an open emergency-only alert; the returns
                        // keep this branch from reaching the no-service end logic below.
                        if (alertCollector.emergencyOnlyAlert != null) {
                            DataCollection snapshot4 = aDataCollector.getSnapshot();
                            if (snapshot4 != null && alertCollector.emergencyOnlyAlert.endEvent(snapshot4)) {
                                if (autoAlermMinDuration == 0 || alertCollector.emergencyOnlyAlert.getDuration() > autoAlermMinDuration) {
                                    BralatroTools.log(ServiceStateChangedTask.class.getName(), "EmergencyOnlyAlert ended, enqueuing alert in " + MccServiceSettings.ALERT_END_DELAY + " ms");
                                    alertCollector.queue.add(new AlertEvent(alertCollector.emergencyOnlyAlert));
                                    AlertCollector.scheduleFlush(alertCollector);
                                }
                                alertCollector.emergencyOnlyAlert = null;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Emergency only starts its alert if none is open and then ends any open
                    // no-service alert.
                    if (alertCollector.emergencyOnlyAlert == null) {
                        DataCollection snapshot5 = aDataCollector.getSnapshot();
                        if (snapshot5 != null) {
                            alertCollector.emergencyOnlyAlert = new AlertEvent(4, snapshot5);
                            AlertCollectorListener alertCollectorListener2 = alertCollector.listener;
                            if (alertCollectorListener2 != null) {
                                alertCollectorListener2.alertEventStarted(alertCollector.emergencyOnlyAlert, 2);
                            }
                        }
                    }
                    AlertEvent noServiceAlert = alertCollector.noServiceAlert;
                    // The one-argument endEvent is used here, unlike the in-service branch, which
                    // passes true.
                    if (noServiceAlert != null && (snapshot = aDataCollector.getSnapshot()) != null && alertCollector.noServiceAlert.endEvent(snapshot)) {
                        if (autoAlermMinDuration == 0 || alertCollector.noServiceAlert.getDuration() > autoAlermMinDuration) {
                            BralatroTools.log(ServiceStateChangedTask.class.getName(), "NoServiceAlert ended, enqueuing alert in " + MccServiceSettings.ALERT_END_DELAY + " ms");
                            alertCollector.queue.add(new AlertEvent(alertCollector.noServiceAlert));
                            AlertCollector.scheduleFlush(alertCollector);
                        }
                        alertCollector.noServiceAlert = null;
                    }
                } else if (mobileDataState.equals("in_service")) {
                    // Roaming is judged from the first snapshot: a roaming in-service state opens
                    // a roaming alert if none is open, and a non-roaming one ends an open one.
                    if (serviceIsRoaming) {
                        if (alertCollector.roamingAlert == null) {
                            DataCollection snapshot6 = aDataCollector.getSnapshot();
                            if (snapshot6 != null) {
                                alertCollector.roamingAlert = new AlertEvent(8, snapshot6);
                                AlertCollectorListener alertCollectorListener3 = alertCollector.listener;
                                if (alertCollectorListener3 != null) {
                                    alertCollectorListener3.alertEventStarted(alertCollector.roamingAlert, 3);
                                }
                            }
                        }
                    } else if (alertCollector.roamingAlert != null) {
                        DataCollection snapshot7 = aDataCollector.getSnapshot();
                        if (snapshot7 != null && alertCollector.roamingAlert.endEvent(snapshot7, true)) {
                            if (autoAlermMinDuration == 0 || alertCollector.roamingAlert.getDuration() > autoAlermMinDuration) {
                                BralatroTools.log(ServiceStateChangedTask.class.getName(), "RoamingAlert ended, enqueuing alert in " + MccServiceSettings.ALERT_END_DELAY + " ms");
                                alertCollector.queue.add(new AlertEvent(alertCollector.roamingAlert));
                                AlertCollector.scheduleFlush(alertCollector);
                            }
                            alertCollector.roamingAlert = null;
                        }
                    }
                    // In service ends both the emergency-only and no-service alerts, each only if
                    // endEvent reports it ended; otherwise the field stays set.
                    if (alertCollector.emergencyOnlyAlert != null) {
                        DataCollection snapshot8 = aDataCollector.getSnapshot();
                        if (snapshot8 != null && alertCollector.emergencyOnlyAlert.endEvent(snapshot8, true)) {
                            if (autoAlermMinDuration == 0 || alertCollector.emergencyOnlyAlert.getDuration() > autoAlermMinDuration) {
                                BralatroTools.log(ServiceStateChangedTask.class.getName(), "EmergencyOnlyAlert ended, enqueuing alert in " + MccServiceSettings.ALERT_END_DELAY + " ms");
                                alertCollector.queue.add(new AlertEvent(alertCollector.emergencyOnlyAlert));
                                AlertCollector.scheduleFlush(alertCollector);
                            }
                            alertCollector.emergencyOnlyAlert = null;
                        }
                    }
                    if (alertCollector.noServiceAlert != null) {
                        DataCollection snapshot9 = aDataCollector.getSnapshot();
                        if (snapshot9 != null && alertCollector.noServiceAlert.endEvent(snapshot9, true)) {
                            if (autoAlermMinDuration == 0 || alertCollector.noServiceAlert.getDuration() > autoAlermMinDuration) {
                                BralatroTools.log(ServiceStateChangedTask.class.getName(), "NoServiceAlertEvent ended, enqueuing alert in " + MccServiceSettings.ALERT_END_DELAY + " ms");
                                alertCollector.queue.add(new AlertEvent(alertCollector.noServiceAlert));
                                AlertCollector.scheduleFlush(alertCollector);
                            }
                            alertCollector.noServiceAlert = null;
                        }
                    }
                }
            } else {
                // Without a SIM the three service alerts and the pending queue are discarded
                // without notifying the listener.
                BralatroTools.log(ServiceStateChangedTask.class.getName(), "serviceStateChanged: SIM not ready");
                alertCollector.roamingAlert = null;
                alertCollector.noServiceAlert = null;
                alertCollector.emergencyOnlyAlert = null;
                alertCollector.queue.clear();
            }
        } catch (Exception e) {
            // Exceptions end the run after logging; alerts changed before the failure stay
            // changed.
            BralatroTools.logException(ServiceStateChangedTask.class.getName(), e);
        }
    }
}
