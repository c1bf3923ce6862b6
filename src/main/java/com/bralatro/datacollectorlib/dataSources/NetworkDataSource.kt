/*
 * Builds a snapshot of cellular, Wi-Fi, DNS and APN state as a NetworkDataModel, and can repeat it
 * once a second to push each result to a BehaviorSubject. Some fields are read from
 * ConnectivityManager, WifiManager and the telephony wrapper at call time. Others come from cached
 * fields that a network callback and a phone-state listener write in the background:
 * mobileAvailable, mobileConnected, mServiceState, mDuplexMode and mNrState. Those caches stay
 * null until startNetworkDataSourceCallbacks has run and its callbacks have fired. startListeners
 * and stopListeners only control the polling loop and whether snapshots are emitted; they do not
 * touch the callbacks. Errors are caught almost everywhere, so a snapshot holds whatever was
 * filled in before a failure.
 */
package com.bralatro.datacollectorlib.dataSources

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.Uri
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Telephony
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.TelephonyManager

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.bralatro.datacollectorlib.BralatroTools
import com.bralatro.datacollectorlib.NetworkStateRepository
import com.bralatro.datacollectorlib.model.NetworkDataModel
import com.bralatro.datacollectorlib.model.WifiScan
import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager

import io.reactivex.subjects.BehaviorSubject

import java.lang.reflect.Method
import java.net.InetAddress

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class NetworkDataSource(context: Context) {

    /**
     * Replays the latest snapshot to new subscribers. It gets a value from every
     * getNetworkInfoSnapshot call that finishes while isListeningActive is true, including direct
     * calls from outside the polling loop.
     */
    val networkDataObservable = BehaviorSubject.create<NetworkDataModel>()
    private val telephonyManager = BralatroTelephonyManager.getInstance(context)
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private var networkCallback: NetworkCallback? = null
    private val mContext = context
    /**
     * The polling coroutine. startListeners cancels any previous loop before it stores a new one.
     */
    private var job: Job? = null
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private var mobileAvailable: Boolean? = null
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private var mobileConnected: Boolean? = null
    /**
     * Indexed by the integer that getNetworkType returns. For example, 13 gives "LTE" and 20 gives
     * "NR". The array has 21 entries, so any value of 21 or more maps to "Unknown" in
     * getNetworkTypeString.
     */
    private val networkTypes = arrayOf(
        "Unknown", "GPRS", "EDGE", "UMTS", "CDMA",
        "EVDO rev. 0", "EVDO rev. A", "1xRTT",
        "HSDPA", "HSUPA", "HSPA", "iDen", "EVDO rev. B",
        "LTE", "eHRPD", "HSPAP", "GSM",
        "TD_SCDMA", "IWLAN", "LTE_CA", "NR")
    /**
     * Set by startListeners and cleared by stopListeners. It is checked only at the end of a
     * snapshot, to decide whether that snapshot is emitted.
     */
    private var isListeningActive = false


    /**
     * Steps run in a fixed order: telephony fields, service state and duplex mode, mobile-data
     * setting, a permission gate, transports, DNS, APN, Wi-Fi flags, technology, and finally the
     * scan list. numberOfWifiHotspots caps the scan list; 0 or less skips scan recording entirely.
     */
    fun getNetworkInfoSnapshot(
        numberOfWifiHotspots: Int = 10,
    ): NetworkDataModel {

        // A fresh model on each call. Any field no step reaches keeps the model's default value.
        val networkDataModel = NetworkDataModel()

        try {
            val telephony = BralatroTelephonyManager.getInstance(mContext)
            val myWifiScan = WifiScan()

            networkDataModel.isRoaming = telephonyManager.isNetworkRoaming

            networkDataModel.isWifiCallingActive =
                BralatroTools.isWifiCallingActive(telephony)

            // get call state
            val callState = telephonyManager.callState
            networkDataModel.callState =
                BralatroTools.getCallStateString(callState)

            // The service state and duplex mode are read directly only when both READ_PHONE_STATE
            // and ACCESS_COARSE_LOCATION are granted. Otherwise the cached fallbacks below apply.
            if (ContextCompat.checkSelfPermission(
                    mContext, Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    mContext, Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val localTelephonyManager = BralatroTelephonyManager.getInstance(mContext)

                //get service state
                val serviceState = localTelephonyManager.serviceState
                networkDataModel.serviceState = serviceState?.state?.let {
                    BralatroTools.getServiceStateString(it)
                }

                //get duplex mode
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val localDuplexTelephonyManager = BralatroTelephonyManager.getInstance(mContext)
                    val duplexServiceState: ServiceState? = localDuplexTelephonyManager.serviceState
                    // Left null when the service state is null, which lets the cached mDuplexMode
                    // fallback take over.
                    networkDataModel.duplexMode = duplexServiceState?.duplexMode?.let { getDuplexModeString(it) }
                }
            }

            //double check in case the process lacks permission, use last global value
            if (networkDataModel.serviceState == null) {
                // This also covers a granted permission that still returned a null service state.
                // nrState, just below, has no direct read at all, so it stays null until the
                // listener has fired on API 28+.
                networkDataModel.serviceState = mServiceState
            }
            if (networkDataModel.duplexMode == null) {
                networkDataModel.duplexMode = mDuplexMode
            }
            //get nr state
            networkDataModel.nrState = mNrState

            // get mobile data enabled state
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // API 26+ uses the public getter. Older devices use reflection in
                // isMobileDataEnabled, which leaves mobileEnabled unset if the lookup fails.
                networkDataModel.mobileEnabled = telephonyManager.isDataEnabled
            } else {
                isMobileDataEnabled(mContext, networkDataModel)
            }

            //check for permissions
            if (ContextCompat.checkSelfPermission(mContext,Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
                // This early return, like the one below, skips the emission at the end.
                // Subscribers therefore see only snapshots that got past both network permissions.
                return networkDataModel
            }
            if (ContextCompat.checkSelfPermission(mContext,Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                return networkDataModel
            }

            // Get both mobile and wifi network information
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23+ the mobile flags are copied from the callback cache, not queried
                // here. They are null if no cellular callback has fired.
                networkDataModel.mobileAvailable = mobileAvailable
                networkDataModel.mobileConnected = mobileConnected
                // The if-chain checks cellular first, then Wi-Fi, then VPN. If the active
                // network's capabilities list both Wi-Fi and VPN, only the Wi-Fi branch runs and
                // this stays false.
                networkDataModel.isVpnEnabled = false
                val network = connectivityManager.activeNetwork
                val nc = connectivityManager.getNetworkCapabilities(network)
                nc?.let {
                    if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        networkDataModel.mobileLinkDownstreamBandwidthKbps =
                            nc.linkDownstreamBandwidthKbps
                        networkDataModel.mobileLinkUpstreamBandwidthKbps =
                            nc.linkUpstreamBandwidthKbps
                    } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        // On this path wifiConnected is only ever set to true. When the active
                        // network is not Wi-Fi, it keeps the model's default. The bandwidths
                        // stored in myWifiScan reach the model only if recordWiFiNetworks appends
                        // the connected entry.
                        networkDataModel.wifiConnected = true
                        myWifiScan.wifiLinkDownstreamBandwidthKbps = nc.linkDownstreamBandwidthKbps
                        myWifiScan.wifiLinkUpstreamBandwidthKbps = nc.linkUpstreamBandwidthKbps
                    } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        networkDataModel.isVpnEnabled = true
                    }
                }
            } else { // Get mobile network status for devices below API 23
                val mcm =
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                // If there is no mobile NetworkInfo, the comparison gives false for connected,
                // while mobileAvailable becomes null.
                networkDataModel.mobileConnected =
                    mcm?.state == NetworkInfo.State.CONNECTED
                networkDataModel.mobileAvailable = mcm?.isAvailable
                val nWiFi =
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                networkDataModel.wifiConnected = nWiFi?.isConnected ?: false
            }

            // Fills primaryDns and secondaryDns when they can be found; see getDnsAddress.
            getDnsAddress(networkDataModel)

            //get mobile apn
            networkDataModel.mobileApn = getMobileApn(mContext)
            // False covers both an access point that is off and a reflection lookup that failed.
            networkDataModel.wifiApEnabled = isWifiApEnabled(mContext)

            val wifiManager =
                mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            wifiManager?.let {
                networkDataModel.wifiEnabled = wifiManager.isWifiEnabled
            }


            //populate mobile network type and isnetworkconnected
            val mobileCon = if (mobileConnected == true || mobileAvailable == true) {
                getNetworkType(telephonyManager, mContext)
            } else 0

            networkDataModel.mobileTechnologyInt = mobileCon
            networkDataModel.mobileTechnology = getNetworkTypeString(mobileCon)
            networkDataModel.networkConnected =
                networkDataModel.mobileConnected == true || networkDataModel.wifiConnected

            // Scan recording needs fine location and a positive limit. scanResults returns the
            // results of the most recent completed scan; nothing here starts a new scan.
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                && numberOfWifiHotspots > 0
            ) {
                val wifiManager2 =
                    mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wi = wifiManager2.connectionInfo
                val wifiScan = wifiManager2.scanResults

                recordWiFiNetworks(
                    wi,
                    wifiScan,
                    networkDataModel,
                    myWifiScan,
                    numberOfWifiHotspots
                )
            }

        } catch (e: Throwable) {
            // Any failure above returns the partly filled model without emitting it.
            return networkDataModel
        }
        try {
            // Emission happens here for every caller, not only the polling loop, as long as
            // listening is active.
            if (isListeningActive) {
                networkDataObservable.onNext(
                    networkDataModel
                )
            }
        } catch (e: Throwable) {
        }
        return networkDataModel
    }

    /**
     * The loop runs in GlobalScope, so it is not tied to any component's lifetime; only
     * stopListeners or another startListeners call ends it. Each tick takes a default-sized
     * snapshot, which emits because the flag is set. delay is the cancellation point, so a
     * snapshot already running finishes first, and ticks are at least one second apart plus the
     * time the snapshot takes.
     */
    @DelicateCoroutinesApi
    fun startListeners() {
        isListeningActive = true

        job?.cancel()
        job = GlobalScope.launch {
            while(isActive) {
                try {
                    getNetworkInfoSnapshot()
                } catch (e: Throwable) {}
                delay(1000L)
            }
        }
    }

    /**
     * The flag is cleared before the job is cancelled, so a snapshot still in flight that reaches
     * its emission check afterwards does not emit. The job reference is kept, and cancelling an
     * already cancelled job has no effect.
     */
    fun stopListeners(){
        isListeningActive = false
        if(job != null) {
            job!!.cancel()
        }
    }




    /**
     * This method will return the network type
     *
     * @return the network type constant
     */
    @Suppress("DEPRECATION")
    fun getNetworkType(tm: BralatroTelephonyManager, context: Context): Int {
        // The fallback path runs only without READ_PHONE_STATE, and then only on API 29+ or when
        // the wrapper's isCorrectSimCollected is false. Below API 29, with isCorrectSimCollected
        // true, the direct networkType read is used even without the permission.
        try {
            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    || !tm.isCorrectSimCollected)
            ) { //double check the wrong sim didn't get collected
                val networkStateRepository =
                    NetworkStateRepository.getInstance(context)
                val servingCell = networkStateRepository?.getServingCellSnapshot()
                if (servingCell != null) {
                    // A non-null serving cell decides the result on its own. An unrecognised
                    // technology string returns UNKNOWN without trying the cell list below, and
                    // "gsm" is reported as EDGE.
                    return when (servingCell.technology) {
                        "nr" -> TelephonyManager.NETWORK_TYPE_NR
                        "lte" -> TelephonyManager.NETWORK_TYPE_LTE
                        "umts" -> TelephonyManager.NETWORK_TYPE_UMTS
                        "gsm" -> TelephonyManager.NETWORK_TYPE_EDGE
                        else -> TelephonyManager.NETWORK_TYPE_UNKNOWN
                    }
                }
                val cellInfoList = tm.allCellInfo
                if (cellInfoList != null && cellInfoList.isNotEmpty()) {
                    // The first registered cell of one of the four listed kinds decides the
                    // result, so list order matters. Registered cells of other kinds are skipped,
                    // and if none match, the method falls through to UNKNOWN.
                    for (cellInfo in cellInfoList) {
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
            } else {
                var networkType = tm.networkType
                // IWLAN is replaced by the voice network type read through reflection, and only
                // when READ_PHONE_STATE is granted. Without the permission the raw IWLAN value is
                // returned, which maps to "IWLAN" in the names array.
                if (networkType == TelephonyManager.NETWORK_TYPE_IWLAN) {
                    if (ContextCompat.checkSelfPermission(
                            context, Manifest.permission.READ_PHONE_STATE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        val returnVal = BralatroTools.callMethodThroughReflection(
                            tm,
                            "getVoiceNetworkType",
                            0,
                            100
                        )
                        // Int.MAX_VALUE is treated as "no result" from the reflective call, giving
                        // UNKNOWN.
                        if (returnVal != Int.MAX_VALUE) {
                            networkType = returnVal
                        } else {
                            networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN
                        }
                    }
                }
                return networkType
            }
        } catch (xe: java.lang.Exception) {
        }
        // Reached when an exception occurs or the fallback path finds nothing usable.
        return TelephonyManager.NETWORK_TYPE_UNKNOWN
    }

    /**
     * This method will return the network type
     *
     * @return String in human readable form;
     */
    private fun getNetworkTypeString(networkType: Int) : String {
        // Guards both ends of the lookup. For example, -1 or 21 yields "Unknown", while 3 yields
        // "UMTS".
        return if (networkType < 0 || networkType >= networkTypes.size) {
            "Unknown"
        } else networkTypes[networkType]
    }

    /**
     * This method will record the wifi networks, and information relevant to
     * then (including the networks current connection)
     */
    private fun recordWiFiNetworks(
        wi: WifiInfo?,
        wifiScan: List<ScanResult>?,
        networkDataModel: NetworkDataModel,
        connectedWifiScan: WifiScan,
        numberOfWifiHotspots: Int
    ) {
        // && binds tighter than ||, so the method returns when the WifiInfo is null, the scan list
        // is null, or the scan list is empty while not connected. A connected device with an empty
        // scan still gets a list holding just the connected entry.
        try {
            if (wi == null ||
                wifiScan == null ||
                wifiScan.isEmpty() &&
                !networkDataModel.wifiConnected) {
                return
            }

            if (networkDataModel.wifiConnected) {
                var ssid = wi.ssid

                // The platform placeholder is replaced before quote stripping. A quoted SSID such
                // as "\"Home\"" becomes Home.
                if ("<unknown ssid>" == ssid) {
                    ssid = "unknown ssid"
                }

                if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length - 1)
                }

                // A link speed of -1 means unknown, so the field is left unset rather than storing
                // -1.
                if (wi.linkSpeed != -1) {
                    connectedWifiScan.wifiLinkSpeed = wi.linkSpeed
                }
                connectedWifiScan.ssid = ssid
                connectedWifiScan.bssid = wi.bssid
                connectedWifiScan.signal = wi.rssi
                connectedWifiScan.isConnected = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (wi.txLinkSpeedMbps != -1) {
                        connectedWifiScan.wifiTxLinkSpeed = wi.txLinkSpeedMbps
                    }
                    if (wi.rxLinkSpeedMbps != -1) {
                        connectedWifiScan.wifiRxLinkSpeed = wi.rxLinkSpeedMbps
                    }
                }
            }

            // Separate scans based on connected network.
            var scans: ArrayList<WifiScan> =
                ArrayList()
            // wifiCount counts every processed result, including the connected one. Until the
            // connected network is matched, other networks are added only while the count is below
            // the limit, which keeps a slot free for the connected entry appended at the end.
            // After that, or when not connected, they are added while the count is at most the
            // limit.
            var wifiCount = 0
            var connectedHandled = false
            for (result in wifiScan) {
                // The guard above already returned when wi was null, so the assertion holds here.
                // Only the frequency, friendly name and capabilities come from the scan; the
                // signal stays the rssi from WifiInfo.
                if (networkDataModel.wifiConnected && result.BSSID != null && result.BSSID == wi!!.bssid) {
                    connectedWifiScan.frequency = result.frequency
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        connectedWifiScan.operatorFriendlyName = result.operatorFriendlyName
                    }
                    connectedWifiScan.capabilities = result.capabilities
                    // The first match wins, in the order wpa, wep, rsn, then an exact "[ess]". For
                    // example, "[WPA2-PSK-CCMP][RSN-PSK][ESS]" becomes "wpa". A null capabilities
                    // string leaves security unset.
                    if (result.capabilities != null) {
                        val caps = result.capabilities.lowercase()
                        if (caps.contains("wpa")) {
                            connectedWifiScan.security = "wpa"
                        } else if (caps.contains("wep")) {
                            connectedWifiScan.security = "wep"
                        } else if (caps.contains("rsn")) {
                            connectedWifiScan.security = "rsn"
                        } else if (caps == "[ess]") {
                            connectedWifiScan.security = "open"
                        } else {
                            connectedWifiScan.security = "other"
                        }
                    }
                    connectedHandled = true
                    wifiCount++
                } else {
                    val wiFiStats =
                        WifiScan()
                    wiFiStats.ssid =
                        BralatroTools.removeDoubleQuotes(result.SSID)
                    wiFiStats.bssid = result.BSSID
                    wiFiStats.signal = result.level
                    wiFiStats.frequency = result.frequency
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        wiFiStats.operatorFriendlyName = result.operatorFriendlyName
                    }
                    wiFiStats.capabilities = result.capabilities
                    if (result.capabilities != null) {
                        val caps = result.capabilities.lowercase()
                        if (caps.contains("wpa")) {
                            wiFiStats.security = "wpa"
                        } else if (caps.contains("wep")) {
                            wiFiStats.security = "wep"
                        } else if (caps.contains("rsn")) {
                            wiFiStats.security = "rsn"
                        } else if (caps == "[ess]") {
                            wiFiStats.security = "open"
                        } else {
                            wiFiStats.security = "other"
                        }
                    }
                    wiFiStats.isConnected = false
                    wifiCount++
                    if (networkDataModel.wifiConnected && !connectedHandled) {
                        if (wifiCount < numberOfWifiHotspots) {
                            scans.add(wiFiStats)
                        }
                    } else if (wifiCount <= numberOfWifiHotspots) {
                        scans.add(wiFiStats)
                    }
                }
                // The loop stops early only after the connected network has been matched. When not
                // connected, it walks every result but adds at most the limit.
                if (wifiCount >= numberOfWifiHotspots && connectedHandled) {
                    break
                }
            }
            if (networkDataModel.wifiConnected) {
                // The connected entry always goes last. If its BSSID never appeared in the scan,
                // it carries no frequency or security values.
                scans.add(connectedWifiScan)
            }
            // An exception before this point leaves wifiScans untouched in the model.
            networkDataModel.wifiScans = scans
        } catch (e: Exception) {

        }
    }

    /**
     * Initialises network connection callback for API >=24,
     * to respond to and detect a loss of connection
     */
    fun startNetworkDataSourceCallbacks() {
        // Stopping first removes any earlier registrations, so repeated calls do not stack
        // callbacks. The network callback needs API 24+ and ACCESS_NETWORK_STATE, but the
        // phone-state listener is registered at every API level.
        stopNetworkDataSourceCallbacks()

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                if (ContextCompat.checkSelfPermission(
                        mContext, Manifest.permission.ACCESS_NETWORK_STATE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Without an added transport type the request matches any network, so these
                    // "mobile" flags also follow Wi-Fi networks.
                    // So the request below names the cellular transport.
                    networkCallback = object : NetworkCallback() {
                        override fun onAvailable(network: Network) {
                            // onAvailable sets both flags, onLost clears only the connected flag,
                            // and onUnavailable clears only the available flag. So after a loss,
                            // mobileAvailable stays true.
                            mobileAvailable = true
                            mobileConnected = true
                        }

                        override fun onLost(network: Network) {
                            mobileConnected = false
                        }

                        override fun onUnavailable() {
                            super.onUnavailable()
                            mobileAvailable = false
                        }
                    }

                    val cm =
                        mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    if (networkCallback != null) {
                        cm.registerNetworkCallback(
                            NetworkRequest.Builder()
                                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                                .build(), networkCallback!!
                        )
                    }
                }
            }

            // A new listener is created on each start. On API 28+, a null service state still
            // overwrites mNrState with null, while mServiceState and mDuplexMode keep their
            // previous values.
            myPhoneStateListener = object : PhoneStateListener() {
                override fun onServiceStateChanged(serviceState: ServiceState?) {
                    super.onServiceStateChanged(serviceState)

                    //update service state
                    if (serviceState != null) {
                        val state = serviceState.state
                        mServiceState = BralatroTools.getServiceStateString(state)
                    }

                    //update duplex mode class variable
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        if (serviceState != null) {
                            mDuplexMode = getDuplexModeString(serviceState.duplexMode)
                        }

                        //update nrState class variable
                        mNrState = getNrState(serviceState)
                    }
                }
            }
            val mng = BralatroTelephonyManager.getInstance(mContext)
            // LISTEN_SERVICE_STATE limits the callbacks to service-state changes, which is all
            // this listener overrides.
            mng.listen(myPhoneStateListener, PhoneStateListener.LISTEN_SERVICE_STATE)
        } catch (e: Exception) {}
    }

    /**
     * Call when we stop service or lose connection, to preserve battery life
     */
    fun stopNetworkDataSourceCallbacks() {
        // Unregistering uses whatever callback was stored last, and any failure is ignored. The
        // cached mobile flags and service strings are not reset, so later snapshots keep reporting
        // the last values seen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                if (networkCallback != null) {
                    connectivityManager.unregisterNetworkCallback(
                        networkCallback!!
                    )
                }
            } catch (e: Exception) {
            }
        }

        try {
            val mng = BralatroTelephonyManager.getInstance(mContext)
            // LISTEN_NONE passed with the same listener object removes its subscription.
            mng.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE)
        } catch (e: Exception) {}
    }

    private fun isMobileDataEnabled(
        context: Context?,
        networkDataModel: NetworkDataModel
    ) {
        // A null context throws here, outside the try block. getNetworkInfoSnapshot's outer catch
        // handles that case.
        val cm =
            context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            val cmClass =
                Class.forName(cm.javaClass.name)
            // getDeclaredMethod finds only methods declared on the exact runtime class, not
            // inherited ones. If the lookup or the call fails, mobileEnabled stays unset.
            val method = cmClass.getDeclaredMethod("getMobileDataEnabled")
            method.isAccessible = true // Make the method callable
            // get the setting for "mobile data"
            networkDataModel.mobileEnabled = method.invoke(cm) as Boolean
        } catch (e: Exception) {}
    }

    /**
     * Reads the "apn" column of the first row from the preferred-APN provider. An empty or missing
     * value, no row, a null cursor, or any exception, including a SecurityException, gives null.
     * The cursor is closed in the finally block on every path.
     */
    private fun getMobileApn(context: Context): String? {
        var cursor: Cursor? = null
        return try {
            val uri: Uri

            if (Build.VERSION.SDK_INT >= 19) {
                uri = Uri.withAppendedPath(Telephony.Carriers.CONTENT_URI, "preferapn")
                cursor = context.contentResolver.query(uri, arrayOf("apn"), null, null, null)
            } else {
                // Below API 19 the provider URI is written out literally and the query adds a
                // selection, because the Telephony.Carriers constant is not used on that path.
                uri = Uri.parse("content://telephony/carriers/preferapn")
                cursor =
                    context.contentResolver.query(uri, arrayOf("apn"), "current=1", null, null)
            }

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val value = cursor.getString(0)
                    if (value.isNullOrEmpty()) null else value
                } else {
                    null
                }
            } else {
                null
            }
        } catch (se: SecurityException) {
            null
        } catch (e: Exception) {
            null
        } finally {
            cursor?.close()
        }
    }

    private fun isWifiApEnabled(c: Context): Boolean {
        return try {
            val wifiManager =
                c.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // getMethod looks up a public method, including inherited ones. Any failure along the
            // way returns false.
            val method = wifiManager.javaClass.getMethod("isWifiApEnabled")
            method.invoke(wifiManager) as Boolean
        } catch (se: Exception) {
            false
        }
    }

    /**
     * Holds the listener registered by startNetworkDataSourceCallbacks, so
     * stopNetworkDataSourceCallbacks can unsubscribe the same object.
     */
    private var myPhoneStateListener: PhoneStateListener? = null
    /**
     * The last service state reported by the listener. Snapshots use it only when the direct read
     * produced nothing.
     */
    private var mServiceState: String? = null
    private var mDuplexMode: String? = null
    /**
     * The only source of nrState in snapshots. It is written only on API 28+ by the listener.
     */
    private var mNrState: String? = null

    @RequiresApi(Build.VERSION_CODES.P)
    private fun getDuplexModeString(mode: Int?): String {
        // Any mode other than FDD or TDD, including null, gives "unknown".
        var duplex = "unknown"
        when (mode) {
            ServiceState.DUPLEX_MODE_FDD -> duplex = "fdd"
            ServiceState.DUPLEX_MODE_TDD -> duplex = "tdd"
        }
        return duplex
    }

    /**
     * Walks every declared method with that name and invokes it with fixed arguments. The first
     * non-null result has its toString() parsed. An invocation that throws ends the search and
     * yields null, as does finding no match.
     */
    private fun getNrState(serviceState: ServiceState?): String? {
        //attempting to use reflection to get nr state from nr network registration info
        try {
            if (serviceState != null) {
                val cmClass = Class.forName(serviceState.javaClass.name)
                val methods = cmClass.declaredMethods

                for (method: Method in methods) {
                    if (method.name == "getNetworkRegistrationInfo") {
                        //make the callback method callable
                        method.isAccessible = true

                        //query the registration info whose string form reports nrState
                        val cellNetRegInfo = method.invoke(serviceState, 2, 1)

                        //null if no registration info was returned
                        val cellRegInfoString = cellNetRegInfo?.toString()

                        if (cellRegInfoString != null) {
                            return extractNrState(cellRegInfoString)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
        }
        return null
    }

    private fun extractNrState(serviceStateString: String): String? {
        //nr state found in the string, if any
        var nrStateString: String? = null

        //constructing the different regex expressions needed for different field results
        val nrStateNone = Regex("nrState=NONE", RegexOption.IGNORE_CASE)
        // Matching is case-insensitive and looks for substrings. "nrState=RESTRICTED" does not
        // match inside "nrState=NOT_RESTRICTED", because NOT_ sits between the = and RESTRICTED.
        val nrStateConnected = Regex("nrState=CONNECTED", RegexOption.IGNORE_CASE)
        val nrStateRestricted = Regex("nrState=RESTRICTED", RegexOption.IGNORE_CASE)
        val nrStateNotRestricted = Regex("nrState=NOT_RESTRICTED", RegexOption.IGNORE_CASE)

        //matching the above regex expressions with the service state info, and setting the result string if a match is found
        when {
            // Checks run in order: NONE, CONNECTED, RESTRICTED, NOT_RESTRICTED. NONE and
            // RESTRICTED both give "UNAVAILABLE". For example, "...nrState=NOT_RESTRICTED..."
            // gives "AVAILABLE", and no match at all gives null.
            nrStateNone.find(serviceStateString) != null -> {
                nrStateString = "UNAVAILABLE"
            }

            nrStateConnected.find(serviceStateString) != null -> {
                nrStateString = "CONNECTED"
            }

            nrStateRestricted.find(serviceStateString) != null -> {
                nrStateString = "UNAVAILABLE"
            }

            nrStateNotRestricted.find(serviceStateString) != null -> {
                nrStateString = "AVAILABLE"
            }
        }
        return nrStateString
    }

    /**
     * Writes at most two DNS servers into the model and leaves a field unset when no value is
     * found. Exceptions are swallowed, so a failure partway through can leave only the primary
     * set.
     */
    private fun getDnsAddress(networkDataModel: NetworkDataModel) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                var i = 0
                val dnsList: List<InetAddress>
                val defaultNetwork = connectivityManager.activeNetwork
                val linkProperties = connectivityManager.getLinkProperties(defaultNetwork)
                if (linkProperties != null) {
                    dnsList = linkProperties.dnsServers
                    // Only the first two servers from the active network's LinkProperties are
                    // used; the rest are ignored. If there are no link properties, both fields
                    // stay unset.
                    for (dns in dnsList) {
                        if (i == 0) {
                            networkDataModel.primaryDns = dns.hostAddress
                        } else if (i == 1) {
                            networkDataModel.secondaryDns = dns.hostAddress
                        }
                        i++
                    }
                }
            } else {
                //Use reflection
                val SystemProperties = Class.forName("android.os.SystemProperties")
                // get is a static method, so it is invoked with a null receiver. An empty property
                // value leaves the matching DNS field unset.
                val method = SystemProperties.getMethod("get", String::class.java)
                val networkDns1 = method.invoke(null, "net.dns1") as String
                val networkDns2 = method.invoke(null, "net.dns2") as String

                if (networkDns1.isNotEmpty()) {
                    networkDataModel.primaryDns = networkDns1
                }
                if (networkDns2.isNotEmpty()) {
                    networkDataModel.secondaryDns = networkDns2
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }



}
