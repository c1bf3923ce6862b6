/*
 * Holds one location fix with nullable fields and converts it either to a JSONObject or to an
 * Android Location chosen by its source label.
 */
package com.bralatro.datacollectorlib.model

import android.location.Location
import android.location.LocationManager
import org.json.JSONObject

data class LocationModel(
    var latitude: Double? = null,
    var longitude: Double? = null,
    var time: Long? = null,
    var accuracy: Float? = null,
    var verticalAccuracy: Float? = null,
    var bearing: Float? = null,
    var speed: Float? = null,
    var altitude: Double? = null,
    var source: String? = null,
    var gpsEnabled: Boolean? = null,
    var networkEnabled: Boolean? = null
) {

    /**
     * JSONObject.put with a null value removes the key, so unset fields are left out; only eight
     * properties are written, with time as utc_timestamp.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("latitude", latitude)
        json.put("longitude", longitude)
        json.put("speed", speed)
        json.put("accuracy", accuracy)
        json.put("altitude", altitude)
        json.put("bearing", bearing)
        json.put("utc_timestamp", time)
        json.put("source", source)
        return json
    }

    fun toLocationObject(): Location {
        // Only the exact labels "GPS" and "Network" pick a platform provider; any other value,
        // null included, gets a Location with an empty provider name.
        val location = when (source) {
            "GPS" -> Location(LocationManager.GPS_PROVIDER)
            "Network" -> Location(LocationManager.NETWORK_PROVIDER)
            else -> Location("")
        }
        // All six fields must be set first, since a null one throws NullPointerException at its
        // !!; time is not copied.
        location.longitude = longitude!!
        location.latitude = latitude!!
        location.speed = speed!!
        location.altitude = altitude!!
        location.accuracy = accuracy!!
        location.bearing = bearing!!
        return location
    }

}
