package com.bralatro.mcc.api;

import com.bralatro.mcc.api.types.AlertEvent;

/**
 * Told when an automatic alert starts and ends. The id names the alert: 1 no service, 2 emergency
 * only, 3 roaming, 4 no data.
 */
public interface AlertCollectorListener {

    void alertEventStarted(AlertEvent alertEvent, int alertCollectorId);

    void alertEventEnded(AlertEvent alertEvent, int alertCollectorId, boolean updateLocation);
}
