package com.bralatro.mcc.api.locationupdates

import android.content.SharedPreferences

/**
 * The passive GPS heartbeat's store of the last location fix the SDK recorded.
 */
object PassiveGpsHeartbeatJob {

    const val PREF_KEY_LAST_LATITUDE = "passive_gps_last_latitude"
    const val PREF_KEY_LAST_LONGITUDE = "passive_gps_last_longitude"

    /**
     * Keeps the fix as the doubles' raw bits. A fix missing either coordinate is not saved.
     */
    fun saveLastRecordedLocation(latitude: Double?, longitude: Double?, sharedPreferences: SharedPreferences) {
        if (latitude == null || longitude == null) return
        sharedPreferences.edit()
            .putLong(PREF_KEY_LAST_LATITUDE, latitude.toRawBits())
            .putLong(PREF_KEY_LAST_LONGITUDE, longitude.toRawBits())
            .apply()
    }
}
