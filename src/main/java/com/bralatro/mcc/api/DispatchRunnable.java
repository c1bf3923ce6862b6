package com.bralatro.mcc.api;

import com.bralatro.datacollectorlib.BralatroTools;
import com.bralatro.timesyncapi.BralatroTime;

/**
 * One Runnable type dispatches on kind; kind 0 (a call state change for a DataCollector) is the
 * only one, and any other kind does nothing. The payload's runtime type must match the cast for
 * that kind, otherwise run() throws ClassCastException uncaught.
 */
public final class DispatchRunnable implements Runnable {

    // Selects the action performed by run()
    public final int kind;
    public final Object payload;
    public final int value;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                onCallStateChanged((DataCollector) this.payload, this.value);
                return;
            default:
                return;
        }
    }

    /**
     * Transitions: 0 to 2 starts the call timer and marks the call outgoing. 1 to 2 starts the
     * timer. 2 to 0 records the end time once. 0 to 1 resets both times and marks the call
     * incoming. lastCallState is not updated here.
     */
    private static void onCallStateChanged(DataCollector dataCollector, int newState) {
        long now = BralatroTime.currentTimeMillis();
        if (newState == 2 && dataCollector.lastCallState == 0) {
            dataCollector.lastCallStateTime = now;
            dataCollector.lastSnapshotTime = 0L;
            CallCollector callCollector = dataCollector.callCollector;
            if (callCollector != null) {
                callCollector.setIsCurrentCallOutgoing(true);
            }
        } else if (newState == 2 && dataCollector.lastCallState == 1) {
            dataCollector.lastCallStateTime = now;
            dataCollector.lastSnapshotTime = 0L;
        } else if (newState == 0 && dataCollector.lastCallState == 2) {
            // The end time is set only if it is unset and a start time was recorded.
            if (dataCollector.lastSnapshotTime == 0 && dataCollector.lastCallStateTime > 0) {
                dataCollector.lastSnapshotTime = now;
            }
        } else if (newState == 1 && dataCollector.lastCallState == 0) {
            dataCollector.lastSnapshotTime = 0L;
            dataCollector.lastCallStateTime = 0L;
            CallCollector callCollector2 = dataCollector.callCollector;
            if (callCollector2 != null) {
                callCollector2.setIsCurrentCallOutgoing(false);
            }
        }
        BralatroTools.log(DispatchRunnable.class.getName(), "onCallStateChanged: " + DataCollectorStrings.getCallStateString(newState));
        CallCollector callCollector3 = dataCollector.callCollector;
        if (callCollector3 != null) {
            callCollector3.callStateChanged(newState);
        }
    }

    /**
     * Note the order: value comes first, then kind.
     */
    public DispatchRunnable(int i, int i2, Object obj) {
        this.kind = i2;
        this.payload = obj;
        this.value = i;
    }
}
