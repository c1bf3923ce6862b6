package com.bralatro.mcc.api.locationupdates

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager

/**
 * Receives the passive GPS updates WorkScheduler.schedulePassiveGpsMonitoring registers with
 * LocationManager and hands each fix to PassiveGpsHeartbeatJob.
 */
class LocationUpdatesBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_PROCESS_UPDATES) {
            return
        }
        @Suppress("DEPRECATION")
        val location = intent.getParcelableExtra<Location>(LocationManager.KEY_LOCATION_CHANGED) ?: return
        PassiveGpsHeartbeatJob.onLocation(context, location)
    }

    companion object {
        const val ACTION_PROCESS_UPDATES = "com.bralatro.aptus.locationupdatespendingintent.action.PROCESS_UPDATES"
    }
}
