/*
 * Keeps a nullable battery and screen status snapshot and serializes part of it to JSON through
 * toJson.
 */
package com.bralatro.datacollectorlib.model

import org.json.JSONException
import org.json.JSONObject

data class DeviceStatusModel(
    var state: String? = null,
    var stateInt: Int? = null,
    var level: Int? = null,
    var plugged: String? = null,
    var pluggedInt: Int? = null,
    var isScreenOn: Boolean? = null,
    var temperature: Int? = null,
    var health: String? = null
) {
    /**
     * Writes only level, state and plugged; a null value leaves its key absent from the object.
     */
    @Throws(JSONException::class)
    fun toJson() = JSONObject().apply {
        put("level",    level)
        put("state",    state)
        put("plugged",  plugged)
    }
}
