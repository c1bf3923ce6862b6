/*
 * Holds one Wi-Fi scan result in mutable, mostly nullable fields, and toJson writes a subset of
 * them into a JSONObject.
 */
package com.bralatro.datacollectorlib.model

import org.json.JSONException
import org.json.JSONObject

data class WifiScan(
    var bssid: String? = null,
    var ssid: String? = null,
    var frequency: Int? = null,
    var signal: Int? = null,
    var security: String? = null,
    var capabilities: String? = null,
    var isConnected: Boolean = false,
    var wifiLinkSpeed: Int? = null,
    var wifiLinkUpstreamBandwidthKbps: Int? = null,
    var wifiLinkDownstreamBandwidthKbps: Int? = null,
    var wifiRxLinkSpeed: Int? = null,
    var wifiTxLinkSpeed: Int? = null,
    var operatorFriendlyName: CharSequence? = null
) {
    /**
     * Only six fields reach the JSON, and the link speeds, bandwidths, capabilities and
     * operatorFriendlyName are left out. A null field leaves its key absent, because
     * JSONObject.put removes the key when given null.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject = JSONObject().apply {
        put("signal", signal)
        // The frequency value is written under the key frequency_band.
        put("frequency_band", frequency)
        put("bssid", bssid)
        put("ssid", ssid)
        put("security", security)
        // isConnected is non-null, so this key is always present.
        put("is_connected", isConnected)
    }
}
