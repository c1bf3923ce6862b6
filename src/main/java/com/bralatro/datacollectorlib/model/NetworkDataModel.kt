package com.bralatro.datacollectorlib.model

/**
 * Represents a snapshot of the device's current network state, including mobile, Wi-Fi, DNS, roaming, and call state information.
 */

data class NetworkDataModel(
    var mobileTechnology: String? = null,
    var mobileTechnologyInt: Int = 0,
    var mobileAvailable: Boolean? = null,
    var mobileEnabled: Boolean? = null,
    var mobileApn: String? = null,
    var mobileConnected: Boolean? = false,
    var mobileLinkUpstreamBandwidthKbps: Int? = null,
    var mobileLinkDownstreamBandwidthKbps: Int? = null,
    var wifiEnabled: Boolean? = null,
    var wifiConnected : Boolean = false,
    var wifiApEnabled: Boolean? = null,
    var primaryDns: String? = null,
    var secondaryDns: String? = null,
    var callState: String? = null,
    var serviceState: String? = null,
    var isWifiCallingActive: Boolean? = null,
    var isRoaming: Boolean? = null,
    var isVpnEnabled: Boolean? = null,
    var duplexMode: String? = null,
    var nrState: String? = null,
    var wifiScans: ArrayList<WifiScan>? = null,
    // connected to WIFI or Mobile data
    var networkConnected : Boolean = true,
)
