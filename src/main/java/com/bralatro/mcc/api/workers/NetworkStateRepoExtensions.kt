/*
 * Turns the snapshots held by LocationTracker into flat key-value records. getDataCollection
 * creates a DataCollection and adds a generated uid, registration and device identity, permission
 * labels and SIM roles. It then passes the same object through the populateDataCollection
 * extensions for the serving cell, neighbours, connection, battery, GPS and network fixes and
 * telephony state, reassigning it after each step. Each extension writes a key only when its
 * source value is non-null and returns the object it was given, so later steps add to earlier
 * ones. getJsonServiceObject is a separate, smaller path that builds a JSONObject from the serving
 * cell and network snapshot alone.
 */
package com.bralatro.mcc.api.workers

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.telephony.SubscriptionManager
import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.registration.RegistrationManager
import com.bralatro.datacollectorlib.BralatroTools
import com.bralatro.mcc.api.types.DataCollection
import com.bralatro.mcc.api.types.PermissionsList
import androidx.core.content.ContextCompat
import app.device.SimInfo
import datacollector.model.BatteryInfo
import datacollector.model.CellMeasurement
import datacollector.model.ConnectionInfo
import datacollector.model.LocationEvent
import datacollector.model.TelephonyStateModel
import app.logging.LocationTracker
import java.util.Locale
import org.json.JSONObject

/**
 * Copies serving-cell identity and signal, plus service, call and mobile data state, into a new
 * JSONObject under short keys. Any exception, including a null tracker instance, stops the filling
 * and returns whatever keys were already put, possibly none. Mobile data is reported only as
 * "connected" or "disconnected" here, unlike the three-way state written by
 * ConnectionInfo.populateDataCollection.
 */
@SuppressLint("MissingPermission")
fun getJsonServiceObject(context: Context): JSONObject {
    val jsonServiceObject = JSONObject()
    try {
        // Shared repository instance, created on first use
        val tracker = LocationTracker.getInstance(context.applicationContext)!!

        tracker.getServingCellSnapshot()?.apply {
            cid?.let { jsonServiceObject.put("cid", it.toLong()) }
            lac?.let { jsonServiceObject.put("lac", it.toInt()) }
            tac?.let { jsonServiceObject.put("tac", it.toInt()) }
            mcc?.let { jsonServiceObject.put("mcc", it.toInt()) }
            mnc?.let { jsonServiceObject.put("mnc", it.toInt()) }
            dbm?.let { jsonServiceObject.put("signal", it.toInt()) }
            technology?.let { jsonServiceObject.put("technology", it) }
        }

        // Passes 0 where getDataCollection passes its hotspot limit; only the service, call and
        // mobile data fields are read from the result.
        tracker.getNetworkSnapshot(0)?.apply {
            serviceState?.let { jsonServiceObject.put("service_state", it) }
            callState?.let { jsonServiceObject.put("call_state", it) }
            mobileConnected?.let {
                jsonServiceObject.put("mobile_data_state", if (it) "connected" else "disconnected")
            }
        }
    } catch (ex: Exception) {
    }
    return jsonServiceObject
}

/**
 * Builds one record from the given tracker's current snapshots and the device settings.
 * revealIdentifiers only changes how many Wi-Fi hotspots are requested; MSISDN, IMSI, IMEI and SIM
 * serial are added whenever their getters return values. A missing snapshot skips its keys instead
 * of failing.
 */
fun getDataCollection(
    networkStateRepository: LocationTracker,
    context: Context,
    revealIdentifiers: Boolean
): DataCollection {
    var dc = DataCollection()

    dc.generateUid()

    // The registration id is added only outside big-data mode. A null manager or any failure
    // during the lookup leaves the key out without stopping the record.
    if (!MccServiceSettings.isBigData()) {
        try {
            val registrationResult = RegistrationManager.getInstance(context)!!.registrationDetails
            registrationResult.registrationId?.let {
                dc.putString("registration_id", it)
            }
        } catch (e: Exception) { }
    }

    // Permissions
    val permissions = PermissionsList()

    // Each granted permission adds one label. The background check runs only on Android Q (API 29)
    // and later, where that permission exists. If no permission is granted, event_permissions is
    // omitted.
    permissions.apply {
        // location
        if (ContextCompat.checkSelfPermission(context,
            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) { add("location") }

        // telephony
        if (ContextCompat.checkSelfPermission(context,
            Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        ) { add("telephony") }

        // background_location <Android Q+>
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) { add("background_location") }
        }
    }

    if (permissions.isNotEmpty()) {
        dc.putObject("event_permissions", permissions)
    }

    // Device details
    dc.putString("build_manufacturer", Build.MANUFACTURER)
    dc.putString("build_model", Build.MODEL)
    dc.putString("os_version", Build.VERSION.RELEASE)
    dc.putString("app_version", MccServiceSettings.getAptusVersion(context))
    dc.putString("app_platform","android")
    dc.putInt("app_operator", MccServiceSettings.appOperator)

    val locale = Locale.getDefault()
    dc.putString("device_language", locale.language)
    // Joins language and country with an underscore: "en" and "GB" give "en_GB", and a locale
    // without a country gives "en_".
    dc.putString("device_locale", locale.language + "_" + locale.country)

    // MSISDN
    val msisdn = MccServiceSettings.getMsisdn(context.applicationContext)
    // An empty MSISDN counts as absent, while IMSI, IMEI and SIM serial are skipped only when
    // null.
    if (msisdn.isNotEmpty()) {
        dc.putString("msisdn", msisdn)
    }

    // IMSI
    val imsi = MccServiceSettings.getImsi(context.applicationContext)
    if (imsi != null) {
        dc.putString("subscriber_id", imsi)
    }

    // IMEI
    val imei = BralatroTools.getImei(context.applicationContext)
    // The IMEI is written twice, as imei and as device_id.
    if (imei != null) {
        dc.putString("imei", imei)
        dc.putString("device_id", imei)
    }

    // SIM
    val simSerialNumber = BralatroTools.getSimSerialNumber(context.applicationContext)
    if (simSerialNumber != null) {
        dc.putString("sim_serial_number", simSerialNumber)
    }

    // Unlike the lookups wrapped in try blocks, a null SimInfo instance throws a
    // NullPointerException out of this method.
    val simInfo = SimInfo.getInstance(context.applicationContext)!!
    val dualSim = simInfo.dualSimDevice
    dc.putBoolean("is_dual_sim", dualSim)
    dc.putInt("collection_sim_slot", simInfo.collectionSlot)
    // On a single-SIM device the one SIM counts as both the voice and the data SIM. On a dual-SIM
    // device each flag compares the collection slot with the voice or data slot: collection 1,
    // voice 0 and data 1 give is_voice_sim false and is_data_sim true.
    dc.putBoolean("is_voice_sim", !dualSim || simInfo.collectionSlot == simInfo.voiceSlot)
    dc.putBoolean("is_data_sim", !dualSim || simInfo.collectionSlot == simInfo.dataAccessSlot)

    // Add the profile id
    val profileId = MccServiceSettings.getProfileId(context.applicationContext)
    if (profileId != null) {
        dc.putInt("profile_id", profileId)
    }

    // Current Cell Measurement
    val cellLocationStatus = networkStateRepository.getServingCellSnapshot()
    if (cellLocationStatus != null) {
        // Each populate step changes dc and returns it; the elvis and let forms keep the current
        // object if a step yields null.
        dc = cellLocationStatus.populateDataCollection(dc) ?: dc
    }

    // Neighbouring cells
    if (MccServiceSettings.getCollectCellNeighbours(context.applicationContext)) {
        // Requests at most the configured number of neighbours and drops null entries. A null
        // snapshot writes nothing, and the list extension skips an empty list.
        val neighbours = networkStateRepository.getNeighbouringCellsSnapshot(
            MccServiceSettings.getMaxCellNeighbours(context.applicationContext)
        )?.filterNotNull()
        if (neighbours != null) {
            dc = neighbours.populateDataCollection(dc) ?: dc
        }
    }

    // Android specific network details
    var hotspotCount = MccServiceSettings.getMaxWifiHotspots(context.applicationContext)

    // Limit the hotspot list to a single entry unless revealIdentifiers is set
    if (hotspotCount != 0 && !revealIdentifiers) hotspotCount = 1

    // Mobile data fields describe the measured SIM only when it is also the data SIM. With dual
    // SIM, collection slot 0 and data slot 1, this is false, so ConnectionInfo skips the APN,
    // network type and mobile state.
    val includeMobileData = if (dualSim) {
        simInfo.collectionSlot == simInfo.dataAccessSlot
    } else {
        true
    }

    // The hotspot count comes from settings and is capped to one entry unless identifiers are
    // revealed: a configured 10 becomes 1, while 0 stays 0. With revealIdentifiers set, 10 stays
    // 10.
    val ci = networkStateRepository.getNetworkSnapshot(hotspotCount)
        ?.populateDataCollection(dc, includeMobileData)
    if (ci != null) {
        dc = ci
    }

    dc = networkStateRepository.getBatterySnapshot()?.populateDataCollection(dc) ?: dc

    // GPS location, falling back to the last known GPS fix
    if (networkStateRepository.getLocationSnapshot() != null) {
        // Uses the tracker's current GPS snapshot and falls back to the last known GPS fix only
        // when there is none. Which keys are written depends on the event's source field, not on
        // which slot it came from.
        networkStateRepository.getLocationSnapshot()?.populateDataCollection(dc)?.let { dc = it }
    } else {
        val gpsLocation = networkStateRepository.locationSource.getLastKnownGpsLocation()
        gpsLocation?.populateDataCollection(dc)?.let { dc = it }
    }

    // Network location, falling back to the last known network fix
    if (networkStateRepository.getNetworkLocationSnapshot() != null) {
        // Same fallback for network location: the current snapshot first, otherwise the last known
        // network fix.
        networkStateRepository.getNetworkLocationSnapshot()
            ?.populateDataCollection(dc)?.let { dc = it }
    } else {
        val networkLocation = networkStateRepository.networkLocationSource.getLastKnownLocation()
        networkLocation?.populateDataCollection(dc)?.let { dc = it }
    }

    val mContext = context

    // Every field starts null, so anything the lookups below cannot fill stays absent.
    val telState = TelephonyStateModel().apply {
        networkOperatorName = null
        simSlotCount = null
        simCountryIso = null
        simCarrierName = null
        isESim = null
    }

    // Any failure here is swallowed and leaves the remaining fields null. The operator name is
    // read before any API-level or permission check.
    try {
        val si = SimInfo.getInstance(mContext)!!
        telState.networkOperatorName = si.getNetworkOperatorNameCompat();
        // SubscriptionManager needs API 22. The slot count needs no permission, but subscription
        // details are read only with READ_PHONE_STATE granted, and isEmbedded only on API 28 and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val subMgr = mContext.getSystemService(
                Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager

            telState.simSlotCount = subMgr.activeSubscriptionInfoCountMax
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                subMgr.getActiveSubscriptionInfo(si.collectionSubId).also { sub ->
                    telState.simCountryIso = sub.countryIso
                    telState.simCarrierName = sub.carrierName

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        telState.isESim = sub.isEmbedded
                    }
                }
            }
        }
    } catch (e: Exception) { }

    telState.populateDataCollection(dc)?.let { dc = it }

    return dc
}

/**
 * @internal LOCATION DATACOLLECTOR EXTENSIONS
 * @see LocationEvent
 */
internal fun LocationEvent.populateDataCollection(dc: DataCollection): DataCollection {

    // The two enabled flags are written for every event, whatever its source.
    gpsEnabled?.let { dc.putBoolean("gps_hardware_enabled", it) }
    networkEnabled?.let { dc.putBoolean("network_location_enabled", it) }

    // The source string picks the key family. "gps" writes latitude, longitude, altitude, bearing,
    // speed, accuracy and fix time. "network" writes only latitude, longitude, accuracy and fix
    // time. Any other or null source adds nothing more.
    source?.apply {
        if (this == "gps") {
            latitude?.let { dc.putDouble("gps_location_lat", it) }
            longitude?.let { dc.putDouble("gps_location_lon", it) }
            altitude?.let { dc.putInt("gps_location_alt", it.toInt()) }
            bearing?.let { dc.putInt("gps_location_bearing", it.toInt()) }
            speed?.let { dc.putInt("gps_location_speed", it.toInt()) }
            // These values are stored as Int; toInt drops any fractional part toward zero, so 12.8
            // becomes 12.
            accuracy?.let { dc.putInt("gps_location_accuracy", it.toInt()) }
            time?.let { dc.putLong("gps_location_fix_time", it) }
        }

        if (this == "network") {
            latitude?.let { dc.putDouble("network_location_lat", it) }
            longitude?.let { dc.putDouble("network_location_lon", it) }
            accuracy?.let { dc.putInt("network_location_accuracy", it.toInt()) }
            time?.let { dc.putLong("network_location_fix_time", it) }
        }
    }

    return dc
}

/**
 * @internal CELL MEASUREMENT DATACOLLECTOR EXTENSIONS
 * @see CellMeasurement
 */
internal fun CellMeasurement.populateDataCollection(dc: DataCollection): DataCollection {

    // Every field is optional, so different cell types give different key sets from the same code.
    // The gsm-prefixed names are used for every technology; for example, an LTE tac goes to
    // cell_location_gsm_tac.
    technology?.let { dc.putString("cell_location_type", it) }
    dbm?.let { dc.putInt("signal_strength", it.toInt()) }
    mcc?.let { dc.putInt("cell_location_gsm_mcc", it.toInt()) }
    mnc?.let { dc.putInt("cell_location_gsm_mnc", it.toInt()) }
    channel?.let { dc.putInt("cell_location_gsm_arfcn", it.toInt()) }
    // The cell id is the only cell field kept as a Long rather than narrowed to Int.
    cid?.let { dc.putLong("cell_location_gsm_cid", it.toLong()) }
    timingAdvance?.let { dc.putInt("signal_timing_advance", it.toInt()) }
    lac?.let { dc.putInt("cell_location_gsm_lac", it.toInt()) }
    cqi?.let { dc.putInt("signal_lte_cqi", it.toInt()) }
    rsrq?.let { dc.putInt("signal_lte_rsrq", it.toInt()) }
    rssnr?.let { dc.putInt("signal_lte_rssnr", it.toInt()) }
    bandwidth?.let { dc.putInt("cell_identity_bandwidth", it.toInt()) }
    pci?.let { dc.putInt("cell_location_gsm_pci", it.toInt()) }
    tac?.let { dc.putInt("cell_location_gsm_tac", it.toInt()) }
    psc?.let { dc.putInt("cell_location_gsm_psc", it.toInt()) }
    rnc?.let { dc.putInt("cell_location_gsm_rnc", it.toInt()) }
    // rxQual is stored under the bit-error-rate key.
    rxQual?.let { dc.putInt("signal_gsm_bit_error_rate", it.toInt()) }
    bsic?.let { dc.putInt("cell_location_gsm_bsic", it.toInt()) }

    return dc
}

/**
 * @internal BATTERY INFO DATACOLLECTOR EXTENSIONS
 * @see BatteryInfo
 */
internal fun BatteryInfo.populateDataCollection(dc: DataCollection): DataCollection {

    this.level?.let { dc.putInt("battery_level", it.toInt()) }
    this.isScreenOn?.let { dc.putBoolean("screen_on", it) }

    // The status string needs both the battery status and the plug type; if either is null,
    // json_battery_status is not written. CHARGING on AC gives "charging_ac", and FULL on wireless
    // gives "full_usb". Any other status, such as NOT_CHARGING, gives "discharging" whatever the
    // plug.
    if (stateInt != null && pluggedInt != null) {
        val result = if (stateInt == BatteryManager.BATTERY_STATUS_CHARGING) {
            when (pluggedInt) {
                BatteryManager.BATTERY_PLUGGED_AC -> "charging_ac"
                // Wireless charging is reported with the same label as USB.
                BatteryManager.BATTERY_PLUGGED_USB,
                BatteryManager.BATTERY_PLUGGED_WIRELESS -> "charging_usb"
                else -> "charging"
            }
        } else if (stateInt == BatteryManager.BATTERY_STATUS_FULL) {
            when (pluggedInt) {
                BatteryManager.BATTERY_PLUGGED_AC -> "full_ac"
                BatteryManager.BATTERY_PLUGGED_USB,
                BatteryManager.BATTERY_PLUGGED_WIRELESS -> "full_usb"
                else -> "full"
            }
        } else {
            "discharging"
        }

        dc.putString("json_battery_status", result)
    }

    return dc
}

/**
 * @internal CONNECTION INFO DATACOLLECTOR EXTENSIONS
 * @see ConnectionInfo
 */
internal fun ConnectionInfo.populateDataCollection(dc: DataCollection, includeMobileData: Boolean): DataCollection {

    serviceState?.let { dc.putString("service_state", it) }
    duplexMode?.let { dc.putString("duplex_mode", it) }
    callState?.let { dc.putString("call_state", it) }

    // The roaming flag is written under two keys with the same value.
    isRoaming?.let {
        val roaming = it
        dc.putBoolean("is_roaming", roaming)
        dc.putBoolean("service_is_roaming", roaming)
    }

    isVpnEnabled?.let { dc.putBoolean("is_vpn_enabled", it) }
    isWifiCallingActive?.let { dc.putBoolean("is_wifi_calling_active", it) }

    // DNS servers are included when the measured SIM carries mobile data or Wi-Fi is connected. So
    // a dual-SIM device whose data SIM is the other slot still reports DNS while on Wi-Fi.
    if (includeMobileData || wifiConnected == true) {
        primaryDns?.let { dc.putString("primary_dns", it) }
        secondaryDns?.let { dc.putString("secondary_dns", it) }
    }

    if (includeMobileData) {
        this.mobileTechnology?.let { dc.putString("network_type", it) }
        mobileApn?.let { dc.putString("mobile_data_apn", it) }

        // Connected takes precedence. Otherwise, a mobileEnabled of false gives "disabled", and a
        // mobileEnabled of true or null gives "disconnected". This key is always written when
        // includeMobileData is true.
        mobileConnected.apply {
            if (this == true) {
                dc.putString("json_mobile_data_state", "connected")
            } else if (mobileEnabled == false) {
                dc.putString("json_mobile_data_state", "disabled")
            } else {
                dc.putString("json_mobile_data_state", "disconnected")
            }
        }

        nrState?.let { dc.putString("nr_state", it) }
        mobileLinkUpstreamBandwidthKbps?.let { dc.putInt("mobile_data_up_bw_kbps", (it).toInt()) }
        mobileLinkDownstreamBandwidthKbps?.let { dc.putInt("mobile_data_down_bw_kbps", (it).toInt()) }
    }

    // json_wifi_state is always written. A null enabled flag gives "unavailable" and false gives
    // "disabled". True gives "connected" only when wifiConnected is exactly true, and
    // "disconnected" otherwise.
    val wifiEnabled = this.wifiEnabled
    if (wifiEnabled != null) {
        if (wifiEnabled) {
            if (wifiConnected == true) {
                dc.putString("json_wifi_state", "connected")
            } else {
                dc.putString("json_wifi_state", "disconnected")
            }
        } else {
            dc.putString("json_wifi_state", "disabled")
        }
    } else {
        dc.putString("json_wifi_state", "unavailable")
    }

    // The scan list is stored as it is. Link bandwidth and speeds are taken only from entries
    // marked connected, and only while wifiConnected is true.
    wifiScans?.let { hotspot ->
        dc.putObject("json_wifi_hotspots", hotspot)

        if (wifiConnected == true) {
            hotspot.forEach { wifi ->
                if (wifi.isConnected) {
                    wifi.wifiLinkUpstreamBandwidthKbps?.let {
                        dc.putInt("wifi_up_bw_kbps", it.toInt())
                    }
                    wifi.wifiLinkDownstreamBandwidthKbps?.let {
                        dc.putInt("wifi_down_bw_kbps", it.toInt())
                    }
                    wifi.wifiTxLinkSpeed?.let {
                        dc.putInt("wifi_tx_mbps", it.toInt())
                    }
                    wifi.wifiRxLinkSpeed?.let {
                        dc.putInt("wifi_rx_mbps", it.toInt())
                    }
                }
            }
        }
    }

    return dc
}

/**
 * @internal TELEPHONY STATE DATACOLLECTOR EXTENSIONS
 * @see TelephonyStateModel
 */
internal fun TelephonyStateModel.populateDataCollection(dc: DataCollection): DataCollection {

    // Only the operator name is written; a null name leaves the record unchanged.
    networkOperatorName?.let { dc.putString("network_operator_name", it) }

    return dc
}

/**
 * @internal CELL NEIGHBOURS DATACOLLECTOR EXTENSIONS
 * @see CellMeasurement
 */
internal fun List<CellMeasurement>.populateDataCollection(dc: DataCollection): DataCollection {

    // An empty list adds no key, so cell_neighbours is either absent or non-empty.
    if (isNotEmpty()) {
        dc.putObject("cell_neighbours", this)
    }

    return dc
}
