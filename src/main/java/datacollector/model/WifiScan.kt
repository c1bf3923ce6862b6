/*
 * Mutable record of one Wi-Fi scan result with link speed and bandwidth figures; only isConnected
 * is non-null, defaulting to false.
 */
package datacollector.model

data class WifiScan (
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
    var operatorFriendlyName: CharSequence? = null,
)
