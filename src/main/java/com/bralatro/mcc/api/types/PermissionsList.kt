package com.bralatro.mcc.api.types

import org.json.JSONArray

/**
 * The names of the permissions an event was collected with ("location", "telephony",
 * "background_location"), stored in a DataCollection under "event_permissions".
 */
class PermissionsList : ArrayList<String>() {

    fun toJsonArray(): JSONArray {
        val array = JSONArray()
        forEach { array.put(it) }
        return array
    }
}
