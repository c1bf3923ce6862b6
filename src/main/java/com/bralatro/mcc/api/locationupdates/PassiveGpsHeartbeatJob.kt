package com.bralatro.mcc.api.locationupdates

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bralatro.datacollectorlib.BralatroTools
import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.workers.HeartbeatWorker

/**
 * Turns a passive GPS fix into a heartbeat. The fix must be within the passive GPS accuracy
 * threshold (when above zero) and at least the minimum distance away from the last location a
 * data snapshot recorded (when one is recorded).
 */
object PassiveGpsHeartbeatJob {

    private const val PREFS = "com.bralatro.mcc.sdk.SHARED_PREFERNCES"
    private const val KEY_LATITUDE = "passive_gps_last_latitude"
    private const val KEY_LONGITUDE = "passive_gps_last_longitude"

    /**
     * A missing coordinate keeps the previous record.
     */
    @JvmStatic
    fun saveLastRecordedLocation(latitude: Double?, longitude: Double?, sharedPreferences: SharedPreferences) {
        if (latitude == null || longitude == null) {
            return
        }
        sharedPreferences.edit()
            .putString(KEY_LATITUDE, latitude.toString())
            .putString(KEY_LONGITUDE, longitude.toString())
            .apply()
    }

    @JvmStatic
    fun onLocation(context: Context, location: Location) {
        val accuracyThreshold = MccServiceSettings.getPassiveGpsAccuracyThreshold(context)
        if (accuracyThreshold > 0 && location.accuracy > accuracyThreshold) {
            BralatroTools.log("PassiveGpsHeartbeatJob", "location inaccurate (${location.accuracy} > $accuracyThreshold)")
            return
        }
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val latitude = prefs.getString(KEY_LATITUDE, null)?.toDoubleOrNull()
        val longitude = prefs.getString(KEY_LONGITUDE, null)?.toDoubleOrNull()
        if (latitude != null && longitude != null) {
            val distance = FloatArray(1)
            Location.distanceBetween(latitude, longitude, location.latitude, location.longitude, distance)
            if (distance[0] < MccServiceSettings.getPassiveGpsMinimumDistanceM(context)) {
                BralatroTools.log("PassiveGpsHeartbeatJob", "moved ${distance[0]} m, below the minimum distance")
                return
            }
        }
        val workRequest = OneTimeWorkRequestBuilder<HeartbeatWorker>()
            .setInputData(workDataOf("passive_gps_event" to true))
            .build()
        // KEEP: a passive heartbeat already waiting covers this fix too.
        WorkManager.getInstance(context).enqueueUniqueWork("passive_gps_heartbeat", ExistingWorkPolicy.KEEP, workRequest)
    }
}
