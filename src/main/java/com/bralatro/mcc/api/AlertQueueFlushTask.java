/*
 * Confirms and delivers alert events that were queued after they ended. Each run walks the
 * AlertCollector's shared queue. An event is processed once its end is at least ALERT_END_DELAY
 * old, or in any case once forceFlush is set. It is checked against the latest snapshot, and if
 * the condition that ended it still holds, it is ended again with that snapshot. The listener then
 * gets a new AlertEvent built from it, with a code per type (2 to 4, 3 to 1, 4 to 2, 8 to 3), and
 * the entry is removed.
 */
package com.bralatro.mcc.api;

import com.bralatro.datacollectorlib.BralatroTools;
import com.bralatro.mcc.api.types.AlertEvent;
import com.bralatro.mcc.api.types.DataCollection;
import com.bralatro.mcc.api.types.DataSnapshotProvider;

import com.bralatro.timesyncapi.BralatroTime;

public final class AlertQueueFlushTask implements Runnable {
    public final AlertCollector alertCollector;

    public AlertQueueFlushTask(AlertCollector alertCollector) {
        this.alertCollector = alertCollector;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AlertCollector alertCollector = this.alertCollector;
        try {
            int i3 = 0;
            // The size is reread on each pass because entries are removed inside the loop; younger
            // events are skipped and stay queued for a later run.
            while (i3 < alertCollector.queue.size()) {
                AlertEvent alertEvent = (AlertEvent) alertCollector.queue.get(i3);
                long timeSinceEndEvent = BralatroTime.currentTimeMillis() - alertEvent.getEndTime();
                if (timeSinceEndEvent >= MccServiceSettings.ALERT_END_DELAY || alertCollector.forceFlush) {
                    // Events that ended recently are only closed if the latest snapshot still agrees
                    boolean checkNextSnapshot = timeSinceEndEvent < MccServiceSettings.ALERT_END_DELAY * 2;
                    // A fresh snapshot is fetched for every flushed event; when it is null the
                    // defaults below make every match fail and the event is delivered as it was
                    // queued.
                    DataCollection latestSnapshot = DataSnapshotProvider.Companion.getInstance(alertCollector.service).getSnapshot();
                    String serviceState = null;
                    String endMobileDataState = null;
                    boolean roaming = false;
                    boolean stateValid = false;
                    String str = "";
                    if (latestSnapshot != null) {
                        // Despite its name, serviceState holds the latest mobile data state, while
                        // str holds the latest service state, empty when absent.
                        serviceState = latestSnapshot.getString("mobile_data_state");
                        str = latestSnapshot.getString("service_state", "");
                        roaming = latestSnapshot.getBoolean("service_is_roaming");
                        if (alertEvent.getEndDataCollection() != null) {
                            endMobileDataState = alertEvent.getEndDataCollection().getString("mobile_data_state");
                            // stateValid holds the roaming flag recorded when the event ended; it
                            // stays false when the event has no end collection.
                            stateValid = alertEvent.getEndDataCollection().getBoolean("service_is_roaming");
                        }
                    }
                    if (alertEvent.getType() == 2) {
                        if (endMobileDataState != null && serviceState != null && checkNextSnapshot && endMobileDataState.equals(serviceState)) {
                            alertEvent.endEvent(latestSnapshot, true);
                        }
                        AlertCollectorListener alertCollectorListener = alertCollector.listener;
                        if (alertCollectorListener != null) {
                            alertCollectorListener.alertEventEnded(new AlertEvent(alertEvent), 4, false);
                        }
                    } else if (alertEvent.getType() == 3) {
                        // No-service events are ended again only if service is back (in service or
                        // emergency only). Example: with ALERT_END_DELAY 10000 and an end 15000 ms
                        // ago the check runs; at 25000 ms it is skipped.
                        if (checkNextSnapshot && (str.equals("in_service") || str.equals("emergency_only"))) {
                            alertEvent.endEvent(latestSnapshot, true);
                        }
                        // Setting forceFlush makes every later entry in this run flush regardless
                        // of age; nothing in this task resets it.
                        alertCollector.forceFlush = true;
                        AlertCollectorListener alertCollectorListener2 = alertCollector.listener;
                        if (alertCollectorListener2 != null) {
                            alertCollectorListener2.alertEventEnded(new AlertEvent(alertEvent), 1, alertCollector.forceFlush);
                        }
                    } else if (alertEvent.getType() == 4) {
                        if (checkNextSnapshot && (str.equals("in_service") || str.equals("out_of_service"))) {
                            alertEvent.endEvent(latestSnapshot, true);
                        }
                        AlertCollectorListener alertCollectorListener4 = alertCollector.listener;
                        if (alertCollectorListener4 != null) {
                            alertCollectorListener4.alertEventEnded(new AlertEvent(alertEvent), 2, false);
                        }
                    } else if (alertEvent.getType() == 8) {
                        // The null check is needed because both roaming flags default to false and
                        // would match when no snapshot exists.
                        if (checkNextSnapshot && stateValid == roaming && latestSnapshot != null) {
                            alertEvent.endEvent(latestSnapshot, true);
                        }
                        AlertCollectorListener alertCollectorListener3 = alertCollector.listener;
                        if (alertCollectorListener3 != null) {
                            alertCollectorListener3.alertEventEnded(new AlertEvent(alertEvent), 3, false);
                        }
                    }
                    // Removing at i3 shifts the next entry down; the decrement cancels the
                    // following increment so that entry is not skipped. Entries of any other type
                    // are removed with no listener call.
                    alertCollector.queue.remove(i3);
                    i3--;
                }
                i3++;
            }
        } catch (Exception e) {
            // An exception stops the walk; entries not yet removed remain for the next run.
            BralatroTools.logException(AlertQueueFlushTask.class.getName(), e);
        }
    }
}
