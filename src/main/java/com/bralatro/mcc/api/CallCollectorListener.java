package com.bralatro.mcc.api;

import com.bralatro.mcc.api.types.AlertEvent;

/**
 * Told when a call starts (id 6) and ends: 5 dropped or setup failure, 6 normal, 7 problem call,
 * and of the voice quality (MOS) estimated by CallCollectorPingSampler.
 */
public interface CallCollectorListener {

    void callEventStarted(AlertEvent alertEvent, int alertCollectorId);

    void callEventEnded(AlertEvent alertEvent, int alertCollectorId);

    /**
     * Listeners that do not use the estimate leave it unhandled.
     */
    default void callEventMosScoreCalculated(double mos, int avgPingMillis, int avgJitterMillis) {
    }
}
