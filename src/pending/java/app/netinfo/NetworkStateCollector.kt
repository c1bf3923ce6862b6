/*
 * Builds a ConnectionInfo snapshot of the device's network state: roaming, Wi-Fi calling
 * registration, call and service state, mobile data, active transports, DNS servers, preferred
 * APN, hotspot, numeric and named network type, and optional Wi-Fi scan entries.
 * collectNetworkInfo is the entry point. It resets every output field, then fills them in stages,
 * each gated by the runtime permissions it needs, and hands the same ConnectionInfo to private
 * helpers that write further fields into it. Values come from SimInfo, ConnectivityManager,
 * WifiManager and the telephony content provider, and reflection is used where no public call is
 * made. Nearly every failure is caught, so callers receive a partly filled object rather than an
 * exception.
 */
package app.netinfo

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.SystemClock
import android.provider.Telephony
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.device.SimInfo
import app.logging.AppLogger
import app.logging.LocationTracker
import app.logging.TelephonyUtils
import datacollector.model.ConnectionInfo
import datacollector.model.WifiScan
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.c_2

class NetworkStateCollector(context: Context) {

    /**
     * Cached connection flags, read only when the active network reports no capabilities on
     * Android P or later. There null and false both lead to a false result.
     */
    private var cellularConnected: Boolean? = null
    private var wifiConnected: Boolean? = null

    private var state: AirtimeFragment? = null
    /**
     * Fallbacks copied into the result when the permission-gated reads leave service state or
     * duplex mode null. extraInfo is copied unconditionally.
     */
    private var fallbackServiceState: String? = null
    private var fallbackDuplexMode: String? = null
    private var extraInfo: String? = null

    private var dataEnabled = false

    private var signalCache: ClickListener? = null
    private var lastUpdate: FabClickListener? = null
    private val networkSubject: BehaviorSubject<String?> = BehaviorSubject.create()
    private val wifiSubject: c_2<Wifi> = c_2()
    private val cellSubject: c_2<Cell> = c_2()
    private val scanSubject: c_2<Scan> = c_2()
    /**
     * Shared SimInfo used for roaming, mobile-data, call-state and network-type reads. It is also
     * passed into getNetworkType.
     */
    private val telephony: SimInfo = SimInfo.getInstance(context)
    /**
     * Shared by collectNetworkInfo and fillDnsServers, which both query the current active network
     * through it.
     */
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val context: Context = context
    /**
     * Lookup by numeric network type: the index is the type number. Type 13 gives "LTE", 20 gives
     * "NR", and 0 gives "Unknown". collectNetworkInfo maps any value outside 0..20 to "Unknown"
     * instead of indexing.
     */
    private val networkTypeNames = arrayOf(
        "Unknown",
        "GPRS",
        "EDGE",
        "UMTS",
        "CDMA",
        "EVDO rev. 0",
        "EVDO rev. A",
        "1xRTT",
        "HSDPA",
        "HSUPA",
        "HSPA",
        "iDen",
        "EVDO rev. B",
        "LTE",
        "eHRPD",
        "HSPAP",
        "GSM",
        "TD_SCDMA",
        "IWLAN",
        "LTE_CA",
        "NR",
    )
    private val receiver: SettingsComponentEntryPoint = SettingsComponentEntryPoint(0, this)
    /**
     * wifiScanCount controls the Wi-Fi part. 0 or less skips it. Exactly 1 reports only the
     * connected access point. Larger values read cached scan results and cap how many entries are
     * kept. The returned object is always non-null, even when a stage throws.
     */
    fun collectNetworkInfo(wifiScanCount: Int): ConnectionInfo {
        var apn: String? = null
        var TAG: String = NetworkStateCollector::class.java.getSimpleName()
        val defaultStringValue: String? = null
        val defaultIntValue = 0

        // Every field is explicitly reset, so any stage that is skipped for lack of permission or
        // API level leaves a predictable null or 0 in the result.
        val connInfo = ConnectionInfo()

        connInfo.networkTypeName = defaultStringValue
        connInfo.networkType = defaultIntValue
        connInfo.mobileDataEnabled = null
        connInfo.apn = defaultStringValue
        connInfo.cellularCapable = null
        connInfo.uplinkKbps = null
        connInfo.downlinkKbps = null
        connInfo.wifiEnabled = null
        connInfo.wifiConnected = null
        connInfo.hotspotEnabled = null
        connInfo.dnsServer1 = null
        connInfo.dnsServer2 = null
        connInfo.callState = null
        connInfo.serviceState = null
        connInfo.wfcRegistered = null
        connInfo.networkRoaming = null
        connInfo.vpnActive = null
        connInfo.duplexMode = null
        connInfo.extraInfo = null
        connInfo.wifiScans = null
        connInfo.connected = null

        // Collects the connected Wi-Fi's bandwidth here and its details in fillWifiScanResults. It
        // reaches the output only if fillWifiScanResults appends it.
        val wifiScan = WifiScan()

        try {
            val appContext = context
            val sim: SimInfo = SimInfo.getInstance(context)

            connInfo.networkRoaming = telephony.telephonyManager.isNetworkRoaming()

            // Wi-Fi calling registration is checked only while the data network type is IWLAN.
            // isWfcRegistered is looked up reflectively on SimInfo, and any lookup or invoke
            // failure is rethrown and swallowed by the outer catch, leaving false.
            var wfcRegistered = false
            try {
                if (sim.getNetworkTypeCompat() == TelephonyManager.NETWORK_TYPE_IWLAN) {
                    try {
                        val method = SimInfo::class.java.getMethod("isWfcRegistered")
                        if (method == null) {
                            throw NoSuchMethodException()
                        }
                        method.isAccessible = true
                        if (method.invoke(sim) as Boolean)
                        {
                            wfcRegistered = true
                        }
                    } catch (e: Exception) {
                        throw NoSuchMethodException()
                    }
                }
            }
            catch (ex: Exception)
            {
                // covers for possible NoSuchMethodException and IllegalArgumentException
            }

            connInfo.wfcRegistered = wfcRegistered
            val info = context.applicationContext.applicationInfo
            val targetSdkVersion = info.targetSdkVersion
            val sdkVersion = android.os.Build.VERSION.SDK_INT
            // Call state is read if any one of these holds: READ_PHONE_STATE is granted, the
            // device runs below API 31, the app targets below 31, or the device is on API 31 or
            // later with carrier privileges.
            if (ContextCompat.checkSelfPermission(appContext, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
                || sdkVersion < 31 || targetSdkVersion < 31
                        || sdkVersion >= android.os.Build.VERSION_CODES.S
                        && sdkVersion >= 22
                        && telephony.telephonyManager.hasCarrierPrivileges()) {
                val state = telephony.getCallStateCompat()
                // Non-negative states default to "Unknown (n)" and only 0..2 are replaced by a
                // name. For example, state 5 yields "Unknown (5)", while a negative state yields
                // null.
                var callStateName: String? = if (state >= 0) "Unknown ($state)" else null
                if (state >= 0 && state < 3) {
                    callStateName = TelephonyUtils.callStateNames.get(state)
                }
                (connInfo as ConnectionInfo).callState = callStateName
            }
            // Service state and duplex mode need both READ_PHONE_STATE and ACCESS_FINE_LOCATION.
            // Without them both fields stay null until the fallbacks below.
            if (ContextCompat.checkSelfPermission(appContext, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                val serviceStateNumber: Int? =
                    SimInfo.getInstance(context).getServiceStateCompat()?.getState()
                connInfo.serviceState = (serviceStateNumber?.toInt()?.let {TelephonyUtils.getServiceStateName(
                    it
                )})
                // On P and later a missing ServiceState or an unrecognised duplex value becomes
                // "unknown". Below P the field stays null and falls back to fallbackDuplexMode.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    val duplexModeNumber: Int? =
                        SimInfo.getInstance(context).getServiceStateCompat()
                            ?.getDuplexMode()
                    if (duplexModeNumber.equals(ServiceState.DUPLEX_MODE_FDD)) {
                        connInfo.duplexMode = "fdd"
                    } else if (duplexModeNumber.equals(ServiceState.DUPLEX_MODE_TDD)) {
                        connInfo.duplexMode = "tdd"
                    } else {
                        connInfo.duplexMode = "unknown"
                    }
                }
            }
            if (connInfo.serviceState == null) {
                connInfo.serviceState = fallbackServiceState
            }
            if (connInfo.duplexMode == null) {
                connInfo.duplexMode = fallbackDuplexMode
            }
            connInfo.extraInfo = extraInfo
            // Below O, readMobileDataEnabled tries a reflective call. If that fails,
            // mobileDataEnabled stays null rather than false.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                connInfo.mobileDataEnabled = telephony.telephonyManager.isDataEnabled
            } else {
                readMobileDataEnabled(context, connInfo)
            }

            // All connectivity, DNS, APN, hotspot, network-type and Wi-Fi-scan fields are filled
            // only when both network-state and Wi-Fi-state permissions are granted. Otherwise they
            // keep their reset values.
            if (ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.ACCESS_NETWORK_STATE)
                .equals(PackageManager.PERMISSION_GRANTED)) {
                if (ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.ACCESS_WIFI_STATE)
                    .equals(PackageManager.PERMISSION_GRANTED)) {
                    val connectivityManager = connectivityManager
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                        val activeNetwork = connectivityManager.getActiveNetwork()
                        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                        if (networkCapabilities != null) {
                            // Only the single active network is examined. Cellular counts as
                            // usable only if it has the cellular transport and is
                            // internet-capable, validated, not suspended and foreground. Link
                            // bandwidth is copied only in that case.
                            if (!networkCapabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || !networkCapabilities!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                || !networkCapabilities!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                                || !networkCapabilities!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
                                || !networkCapabilities!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND)) {
                                connInfo.cellularCapable = false
                            } else {
                                connInfo.cellularCapable = true
                                (connInfo as ConnectionInfo).downlinkKbps= networkCapabilities!!.getLinkDownstreamBandwidthKbps()
                                connInfo.uplinkKbps= networkCapabilities!!.getLinkUpstreamBandwidthKbps()
                            }
                            // The same five conditions are applied for Wi-Fi. Its bandwidth goes
                            // into wifiScan rather than into connInfo.
                            if (!networkCapabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || !networkCapabilities!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                || !networkCapabilities!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                                || !networkCapabilities!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
                                || !networkCapabilities!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND)) {
                                connInfo.wifiConnected = false
                            } else {
                                connInfo.wifiConnected = true
                                wifiScan.wifiLinkDownstreamBandwidthKbps = networkCapabilities!!.getLinkDownstreamBandwidthKbps()
                                wifiScan.wifiLinkUpstreamBandwidthKbps = networkCapabilities!!.getLinkUpstreamBandwidthKbps()
                            }
                            connInfo.vpnActive =
                                networkCapabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                        } else {
                            // When the active network has no capabilities, the cached flags decide
                            // the result, and VPN is reported as inactive.
                            if (cellularConnected == true) {
                                connInfo.cellularCapable = true
                            } else {
                                connInfo.cellularCapable = false
                            }
                            if (wifiConnected == true) {
                                connInfo.wifiConnected = true
                            } else {
                                connInfo.wifiConnected = false
                            }
                            connInfo.vpnActive = false
                        }
                    } else {
                        // Before P, each transport is read through the per-type NetworkInfo call.
                        // If that throws, the fallback on M and later accepts the active network
                        // with just transport, internet and validated, a looser test than the P
                        // branch.
                        try {
                            val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                            if (networkInfo == null) {
                                connInfo.wifiConnected = false
                            } else {
                                connInfo.wifiConnected = (networkInfo as NetworkInfo).isConnected()
                            }
                        } catch (e: Exception) {
                            connInfo.wifiConnected = false
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val networkCapabilities: NetworkCapabilities? =
                                    connectivityManager.getNetworkCapabilities(
                                        connectivityManager.getActiveNetwork()
                                    )
                                if (networkCapabilities != null) {
                                    if (networkCapabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                        && networkCapabilities!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                        && networkCapabilities!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                                    ) {
                                        connInfo.wifiConnected = true
                                    }
                                }
                            }
                        }

                        try {
                            val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                            if (networkInfo == null) {
                                connInfo.cellularCapable = false
                            } else {
                                connInfo.cellularCapable = (networkInfo as NetworkInfo).isConnected()
                            }
                        } catch (e: Exception) {
                            connInfo.cellularCapable = false
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val networkCapabilities: NetworkCapabilities? =
                                    connectivityManager.getNetworkCapabilities(
                                        connectivityManager.getActiveNetwork()
                                    )
                                if (networkCapabilities != null) {
                                    if (networkCapabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                        && networkCapabilities!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                        && networkCapabilities!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                                    ) {
                                        connInfo.cellularCapable = true
                                    }
                                }
                            }
                        }
                    }

                    // Fills dnsServer1 and dnsServer2 and leaves them null on failure.
                    fillDnsServers(connInfo)

                    var cursor: Cursor? = null
                    // Queries the preferred APN row of the carriers provider and reads only column
                    // 0 of the first row. The finally block closes the cursor whether or not the
                    // query or read throws.
                    try {
                        val uri: Uri =
                            Uri.withAppendedPath(Telephony.Carriers.CONTENT_URI, "preferapn")
                        val cursor_apns: Cursor? = context.contentResolver.query(
                            uri,
                            arrayOf(Telephony.Carriers.APN),
                            null,
                            null,
                            null
                        )
                        cursor = cursor_apns
                        apn = null
                        if (cursor_apns != null) {
                            if (cursor_apns.moveToFirst()) {
                                val cursor2: Cursor = cursor_apns
                                apn = cursor2.getString(0)
                            }
                        }
                    } catch (e: Exception) {
                        // no preferred APN could be read
                        apn = null
                    } finally {
                        // This block will be executed whether an exception occurs or not.
                        cursor?.close()
                    }

                    // An empty APN name is stored as null, so consumers see only null or a
                    // non-empty name.
                    connInfo.apn = if (apn.isNullOrEmpty()) null else apn
                    // Reads the hotspot state by reflection, and a failed read is reported as
                    // false.
                    connInfo.hotspotEnabled = isHotspotEnabled(context)
                    val wifiManager = context.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE) as WifiManager?

                    if (wifiManager != null) {
                        // If no WifiManager is returned, wifiEnabled remains null.
                        connInfo.wifiEnabled = wifiManager.isWifiEnabled()
                    } // --> the Wi-Fi state (enabled/disabled) of the device

                    // This tests the cellularCapable value worked out above. Unless that value is
                    // true, the type stays 0.
                    if (connInfo.cellularCapable == true) {
                        connInfo.networkType = getNetworkType(context, telephony)
                    } else {
                        connInfo.networkType = 0 // NETWORK_TYPE_UNKNOWN
                    }

                    // Because networkType is 0 whenever cellular is not usable, the name is
                    // "Unknown" for Wi-Fi-only or disconnected states.
                    connInfo.networkTypeName =
                        if ((connInfo as ConnectionInfo).networkType >= 0 && (connInfo as ConnectionInfo).networkType < networkTypeNames.size) networkTypeNames[(connInfo as ConnectionInfo).networkType] else "Unknown"

                    // connected is true if either usable cellular or validated Wi-Fi was found,
                    // and false otherwise, including when both are null.
                    if ((connInfo as ConnectionInfo).cellularCapable == true || (connInfo as ConnectionInfo).wifiConnected == true) {
                        connInfo.connected = true
                    } else {
                        connInfo.connected = false
                    }

                    // Wi-Fi scan details need fine location and a positive wifiScanCount.
                    // Otherwise wifiScans stays null.
                    if (ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.ACCESS_FINE_LOCATION)
                            .equals(PackageManager.PERMISSION_GRANTED)
                        && wifiScanCount > 0) {

                        val scanWifiManager = context.getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE) as WifiManager
                        val scanResults: List<ScanResult>?
                        if (wifiScanCount != 1) {
                            scanResults = scanWifiManager.scanResults
                            if (!scanResults.isNullOrEmpty()) {
                                // ScanResult.timestamp is in microseconds since boot
                                val scanAgeMs = (SystemClock.elapsedRealtime() * 1000 - scanResults[0].timestamp) / 1000
                                AppLogger.getInstance().log(
                                    TAG,
                                    "getting Wi-Fi scans: scan #0, age: " + scanAgeMs + " ms (" + scanAgeMs / 1000 + "s) (" + scanAgeMs / 60000 + "min)"
                                )
                            }
                        } else {
                            AppLogger.getInstance().log(
                                TAG,
                                "Only getting the information about the connected Wi-Fi due to Wi-Fi scan throttling or unsuccessful/timed out Wi-Fi scan"
                            )
                            scanResults = null
                        }
                        // The connected network's WifiInfo is passed even when Wi-Fi is not
                        // connected. fillWifiScanResults checks the connected flag itself.
                        fillWifiScanResults(scanWifiManager.connectionInfo, scanResults, connInfo, wifiScan, wifiScanCount)
                    }
                }
            }
        } catch (t: Throwable) {
            // Any throwable from the stages above is logged, and the fields filled so far are
            // still returned.
            AppLogger.getInstance().logException(TAG, t)
        }
        return connInfo
    }

    /**
     * Keeps only the first two DNS servers. On M and later they come from the active network's
     * link properties, and any extra servers are ignored.
     */
    private fun fillDnsServers(connInfo: ConnectionInfo) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            try {
                val connectivityManager = connectivityManager
                val activeNetwork = connectivityManager.getActiveNetwork()
                val linkProperties: LinkProperties? = connectivityManager.getLinkProperties(activeNetwork)

                if (linkProperties != null) {
                    var dnsIndex = 0
                    for (dnsServer in linkProperties.getDnsServers()) {
                        if (dnsIndex == 0) {
                            connInfo.dnsServer1 = dnsServer.getHostAddress()
                        } else if (dnsIndex == 1) {
                            connInfo.dnsServer2 = dnsServer.getHostAddress()
                        }
                        dnsIndex++
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            try {
                // Below M, the values are read from system properties through reflection. Empty
                // strings are skipped, and any failure leaves both fields null.
                @SuppressLint("PrivateApi") val systemPropertiesClass =
                    Class.forName("android.os.SystemProperties")
                val getMethod = systemPropertiesClass.getMethod("get", String::class.java)
                val dns1 = getMethod.invoke(null, "net.dns1") as String
                val dns2 = getMethod.invoke(null, "net.dns2") as String
                if (dns1.length > 0) {
                    connInfo.dnsServer1 =dns1
                }
                if (dns2.length > 0) {
                    connInfo.dnsServer2 = dns2
                }
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Returns without changes when wifiInfo is null, or when there are no scan results and Wi-Fi
     * is not connected. Because && binds tighter than ||, a connected Wi-Fi with no scan list
     * still proceeds.
     */
    private fun fillWifiScanResults(wifiInfo: WifiInfo?, scanResults: List<ScanResult>?, connInfo: ConnectionInfo, wifiScanWithValues: WifiScan, wifiScanCount: Int) {
        if (wifiInfo == null || (scanResults == null || scanResults.isEmpty())
            && (connInfo.wifiConnected != true)) {
            return
        }

        try {
            // The connected entry is filled from WifiInfo first, and its matching scan result may
            // complete it later. A link speed of -1 means the speed is unknown and is not stored.
            if (connInfo.wifiConnected == true) {
                var ssid = wifiInfo.getSSID()
                // The placeholder SSID is rewritten, and surrounding quotes are stripped. For
                // example, "\"Home\"" becomes Home.
                if (ssid == "<unknown ssid>") {
                    ssid = "unknown ssid"
                }

                //removes the quotes around the Wi-Fi SSID previously prepended internally to the beginning and end of the Wi-Fi SSID string.
                if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length - 1)
                }
                if (wifiInfo.linkSpeed != -1) {
                    wifiScanWithValues.wifiLinkSpeed = wifiInfo.linkSpeed
                }
                wifiScanWithValues.ssid = ssid // SSID name
                wifiScanWithValues.bssid = wifiInfo.getBSSID() // hardware (MAC) address of the access point
                wifiScanWithValues.signal =wifiInfo.getRssi()
                wifiScanWithValues.connected = true
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    wifiScanWithValues.frequency = wifiInfo.frequency
                }
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    if (wifiInfo.txLinkSpeedMbps != -1) {
                        wifiScanWithValues.wifiTxLinkSpeed = wifiInfo.txLinkSpeedMbps
                    }
                    if (wifiInfo.rxLinkSpeedMbps != -1) {
                        wifiScanWithValues.wifiRxLinkSpeed = wifiInfo.rxLinkSpeedMbps
                    }
                }
            }

            // count numbers every scan result examined, including the connected one. wifiScanCount
            // caps the entries reported, with the connected entry counted against that cap.
            val wifiScans: MutableList<WifiScan?> = ArrayList()
            var connected = false
            var count = 0

            if (scanResults != null) {
                for (scanResult in scanResults) {

                    // the scan of the connected access point completes the connected Wi-Fi entry instead of getting its own
                    var bssid = scanResult.BSSID
                    // A scan result whose BSSID equals the connected BSSID is merged into the
                    // connected entry instead of being listed. Its frequency is used only if
                    // WifiInfo gave none.
                    if (connInfo.wifiConnected == true && bssid != null&& bssid == wifiInfo.getBSSID()) {
                        connected = true
                        if (wifiScanWithValues.frequency == null) {
                            wifiScanWithValues.frequency = scanResult.frequency
                        }
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            wifiScanWithValues.operatorFriendlyName =
                                scanResult.operatorFriendlyName
                        }
                        wifiScanWithValues.capabilities = scanResult.capabilities
                        if (scanResult.capabilities != null) {
                            // Security is chosen by the first match in a fixed order: wpa, then
                            // wep, then rsn. Only an exact "[ess]" counts as open. For example,
                            // "[WPA2-PSK-CCMP][ESS]" gives "wpa", and "[ESS]" alone gives "open".
                            if (scanResult.capabilities?.lowercase()?.contains("wpa") == true) {
                                wifiScanWithValues.security = "wpa"
                            } else if (scanResult.capabilities?.lowercase()?.contains("wep") == true) {
                                wifiScanWithValues.security = "wep"
                            } else if (scanResult.capabilities?.lowercase()?.contains("rsn") == true) {
                                wifiScanWithValues.security = "rsn"
                            } else if (scanResult.capabilities?.lowercase() == "[ess]") {
                                wifiScanWithValues.security = "open"
                            } else {
                                wifiScanWithValues.security = "other"
                            }
                        }
                        // The connected access point uses up a slot. Once count reaches the cap,
                        // the loop stops.
                        count++
                        if (count >= wifiScanCount) {
                            break
                        }
                        continue
                    }

                    val wifiInfo_ = WifiScan()

                    // removes the quotes around the Wi-Fi SSID previously prepended internally to the beginning and end of the Wi-Fi SSID string.
                    var _ssid = scanResult.SSID
                    // Quotes are stripped only when the SSID is longer than one character and both
                    // ends are quote marks.
                    if (_ssid != null && _ssid.length > 1 && _ssid[0] == '"' && _ssid[_ssid.length - 1] == '"') {
                        _ssid = _ssid.substring(1, _ssid.length - 1)
                    }
                    wifiInfo_.ssid = _ssid
                    wifiInfo_.bssid = scanResult.BSSID
                    wifiInfo_.signal = scanResult.level
                    wifiInfo_.frequency = scanResult.frequency
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        wifiInfo_.operatorFriendlyName = scanResult.operatorFriendlyName
                    }
                    wifiInfo_.capabilities = scanResult.capabilities
                    if (scanResult.capabilities != null) {
                        if (scanResult.capabilities?.lowercase()?.contains("wpa") == true) {
                            wifiInfo_.security = "wpa"
                        } else if (scanResult.capabilities?.lowercase()?.contains("wep") == true) {
                            wifiInfo_.security ="wep"
                        } else if (scanResult.capabilities?.lowercase()?.contains("rsn") == true) {
                            wifiInfo_.security = "rsn"
                        } else if (scanResult.capabilities?.lowercase() == "[ess]") {
                            wifiInfo_.security = "open"
                        } else {
                            wifiInfo_.security = "other"
                        }
                    }
                    wifiInfo_.connected = false

                    count++

                    if (connInfo.wifiConnected == true && !connected) {
                        if (count < wifiScanCount) {
                            wifiScans.add(wifiInfo_)
                        }
                    } else {
                        // When Wi-Fi is not connected, up to wifiScanCount results are added, and
                        // later ones are only counted.
                        if (count <= wifiScanCount) {
                            wifiScans.add(wifiInfo_)
                        }
                    }

                    // The loop breaks early only after the connected access point has been seen.
                    // Otherwise it runs through all results.
                    if (count >= wifiScanCount && connected) {
                        break
                    }
                }
            }

            // The connected entry is appended last, giving at most wifiScanCount entries in the
            // connected case.
            if (connInfo.wifiConnected == true) { // the connected Wi-Fi is appended after the other scans
                wifiScans.add(wifiScanWithValues)
            }

            // An empty list leaves wifiScans null. An exception anywhere above discards the list,
            // because it is only assigned here.
            if (!wifiScans.isEmpty()) {
                connInfo.wifiScans = wifiScans
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Returns a TelephonyManager network type number, with 0 for unknown or on any exception. That
     * includes the exception thrown when the location source is null.
     */
    fun getNetworkType(context: Context, telephony: SimInfo): Int {
        val appContext = context

        try {
            // the user has not granted READ_PHONE_STATE permission
            if (ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
                && (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
                        || !telephony.canUseSubscriptionApi())
            ) {
                // the network type is taken from the latest cell measurement, if there is one
                val cellMeasurement = LocationTracker.Companion.getInstance(appContext).getLocationSource()!!
                    .getCellMeasurement(10, false)
                if (cellMeasurement == null) { // falls back to the type of the registered cell
                    val cellInfo_list = telephony.telephonyManager.allCellInfo
                    if (cellInfo_list != null && !cellInfo_list.isEmpty()) {
                        // The first registered cell of a known technology decides the result. GSM
                        // maps to EDGE (2), WCDMA to UMTS (3), LTE to 13 and NR to 20.
                        // Unregistered cells and other technologies are skipped.
                        for (cellInfo in cellInfo_list) {
                            if (cellInfo.isRegistered) {
                                if (cellInfo is CellInfoLte) {
                                    return TelephonyManager.NETWORK_TYPE_LTE
                                } else if (cellInfo is CellInfoWcdma) {
                                    return TelephonyManager.NETWORK_TYPE_UMTS
                                } else if (cellInfo is CellInfoGsm) {
                                    return TelephonyManager.NETWORK_TYPE_EDGE
                                } else if (cellInfo is CellInfoNr) {
                                    return TelephonyManager.NETWORK_TYPE_NR
                                }
                            }
                        }
                    }
                    return 0
                } else {
                    // The measurement's technology string maps to the same numbers as the
                    // registered-cell path: gsm 2, umts 3, lte 13, nr 20, and anything else 0.
                    when (cellMeasurement.getNetworkType()) {
                        "gsm" -> return 2
                        "umts" -> return 3
                        "lte" -> return 13
                        "nr" -> return 20

                        else -> return 0
                    }
                }
            } else {
                var networkType = telephony.getNetworkTypeCompat()

                // on IWLAN the voice network type is read instead
                if (networkType == TelephonyManager.NETWORK_TYPE_IWLAN
                    && ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.READ_PHONE_STATE)
                        .equals(PackageManager.PERMISSION_GRANTED))
                {
                    networkType = TelephonyUtils.invokeIntGetter(
                        "getVoiceNetworkType", 0, 100, telephony
                    )
                    if (networkType == Integer.MAX_VALUE) {
                        networkType = 0
                    }
                }
                return networkType
            }
        } catch (e: Exception) {
        }
        return 0
    }

    private fun readMobileDataEnabled(
        context: Context,
        connInfo: ConnectionInfo,
    ) {
        // Used only below O. On success it sets mobileDataEnabled, and any reflection failure
        // leaves the field as it was.
        val connectivityService =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        try {
            // hidden API, reached by reflection
            val c = Class.forName(connectivityService.javaClass.name)
            val m = c.getDeclaredMethod("getMobileDataEnabled")
            if (m != null
            ) {
                m.isAccessible = true
                connInfo.mobileDataEnabled = m.invoke(connectivityService) as Boolean
            }
        } catch (e: Exception) {
        }
    }

    private fun isHotspotEnabled(context: Context): Boolean {
        try {
            val manager = (
                context.applicationContext
                    .getSystemService(Context.WIFI_SERVICE)
                ) as WifiManager
            // isWifiApEnabled is looked up reflectively on WifiManager. Any failure, including a
            // missing method, returns false, so false cannot be told apart from unreadable.
            val method = manager.javaClass.getMethod("isWifiApEnabled")
            return method.invoke(manager) as Boolean
        } catch (e: Exception) {
            return false
        }
    }

    // derives the 5G NR state from the text form of a service state
    private fun getNrState(serviceState: String): String? {
        // On API 31 and later, a restricted NR flag takes precedence over an available one. If
        // neither appears, null is returned.
        if (Build.VERSION.SDK_INT > 30) {
            val restrictedRegex = Regex("isDcNrRestricted = true", RegexOption.IGNORE_CASE)
            val availableRegex = Regex("isNrAvailable = true", RegexOption.IGNORE_CASE)
            if (restrictedRegex.find(serviceState)?.value != null) {
                return "UNAVAILABLE"
            }
            if (availableRegex.find(serviceState)?.value != null) {
                return "AVAILABLE"
            }
        } else {
            // Patterns are tested in order: NONE, CONNECTED, RESTRICTED, NOT_RESTRICTED.
            // "nrState=RESTRICTED" does not match "nrState=NOT_RESTRICTED", because the equals
            // sign must come directly before RESTRICTED, so NOT_RESTRICTED reaches the last check
            // and yields AVAILABLE.
            val noneRegex = Regex("nrState=NONE", RegexOption.IGNORE_CASE)
            val connectedRegex = Regex("nrState=CONNECTED", RegexOption.IGNORE_CASE)
            val restrictedRegex = Regex("nrState=RESTRICTED", RegexOption.IGNORE_CASE)
            val notRestrictedRegex = Regex("nrState=NOT_RESTRICTED", RegexOption.IGNORE_CASE)
            if (noneRegex.find(serviceState)?.value != null) {
                return "UNAVAILABLE"
            }
            if (connectedRegex.find(serviceState)?.value != null) {
                return "CONNECTED"
            }
            if (restrictedRegex.find(serviceState)?.value != null) {
                return "UNAVAILABLE"
            }
            if (notRestrictedRegex.find(serviceState)?.value != null) {
                return "AVAILABLE"
            }
        }
        return null
    }
}
