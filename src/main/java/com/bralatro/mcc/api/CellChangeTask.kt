/*
 * Reads the serving-cell and network snapshots from the shared repository and reduces them to four
 * values. It compares those values with the last ones stored on the DataCollector. When at least
 * one differs, it stores the new values and notifies the call collector if call events are
 * collected. If cell changes are collected, it also queues and saves a snapshot event.
 */
package com.bralatro.mcc.api

import com.bralatro.mcc.api.queue.EventQueue
import com.bralatro.mcc.api.types.DataSnapshotProvider
import android.telephony.TelephonyManager
import com.bralatro.datacollectorlib.NetworkStateRepository

/**
 * Holds no state of its own, so repeated runs compare against values that live on the collector.
 */
class CellChangeTask(@JvmField val collector: DataCollector) : Runnable {
    override fun run() {
        val context = collector.context
        // The data collector's shared repository (the SDK's LocationTracker), created once with
        // the application context so it never holds the collector's context.
        val tracker = NetworkStateRepository.getInstance(context.applicationContext)!!
        val measurement = tracker.getServingCellSnapshot()
        val network = tracker.getNetworkSnapshot()
        if (measurement == null) {
            // No measurement available
            return
        }
        // Missing fields become -1, so two cells that both lack a cid compare as equal.
        val cellId = measurement.cid ?: -1L
        val signalStrength = measurement.dbm ?: -1
        val networkType = network?.mobileTechnologyInt ?: -1
        // True maps to DATA_CONNECTED and false to DATA_DISCONNECTED; a null network or a null
        // flag gives -1.
        val dataState = network?.mobileConnected?.let {
            if (it) TelephonyManager.DATA_CONNECTED else TelephonyManager.DATA_DISCONNECTED
        } ?: -1
        if (cellId == collector.lastCellChangeTime && signalStrength == collector.lastNetworkType &&
            networkType == collector.lastSignalStrength && dataState == collector.lastDataState) {
            // Information has not changed
            return
        }
        // Set new values
        collector.lastCellChangeTime = cellId
        collector.lastNetworkType = signalStrength
        collector.lastSignalStrength = networkType
        collector.lastDataState = dataState
        if (MccServiceSettings.getCollectCallEvents(collector.context)) {
            collector.callCollector?.cellChanged()
        }
        // Exceptions here are swallowed, and the stored values were already updated, so a failed
        // enqueue is not retried while the state stays the same.
        try {
            if (MccServiceSettings.getCollectCellChanges(collector.context)) {
                val snapshotProvider = DataSnapshotProvider.getInstance(collector.context)
                val snapshot = snapshotProvider.getSnapshot()
                if (snapshot != null) {
                    snapshot.setEventType(9, 23)
                    val eventQueue = EventQueue.getInstance(collector.context)
                    eventQueue.add(collector.context, snapshot)
                    eventQueue.saveQueue(collector.context)
                }
            }
        } catch (_: Exception) {}
    }
}
