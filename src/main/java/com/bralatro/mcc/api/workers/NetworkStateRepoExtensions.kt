package com.bralatro.mcc.api.workers

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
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
import io.reactivex.subjects.BehaviorSubject
import datacollector.model.BatteryInfo
import datacollector.model.CellMeasurement
import datacollector.model.ConnectionInfo
import datacollector.model.LocationEvent
import datacollector.model.TelephonyStateModel
import app.logging.LocationTracker
import java.util.Locale
import org.json.JSONObject

@SuppressLint("MissingPermission")
fun getJsonServiceObject(context: Context): JSONObject {
    val jsonServiceObject = JSONObject()
    try {
        // Shared repository instance, created on first use
        val tracker = LocationTracker.instance ?: synchronized(LocationTracker.lock) {
            LocationTracker.instance ?: LocationTracker(context.applicationContext).also {
                LocationTracker.instance = it
            }
        }

        tracker.cellInfoCollector.collectCells(10, false)?.apply {
            cid?.let { jsonServiceObject.put("cid", it.toLong()) }
            lac?.let { jsonServiceObject.put("lac", it.toInt()) }
            tac?.let { jsonServiceObject.put("tac", it.toInt()) }
            mcc?.let { jsonServiceObject.put("mcc", it.toInt()) }
            mnc?.let { jsonServiceObject.put("mnc", it.toInt()) }
            signalStrength?.let { jsonServiceObject.put("signal", it.toInt()) }
            technology?.let { jsonServiceObject.put("technology", it) }
        }

        tracker.networkSource.getConnectionInfo(0).apply {
            serviceState?.let { jsonServiceObject.put("service_state", it) }
            callState?.let { jsonServiceObject.put("call_state", it) }
            mobileDataConnected?.let {
                jsonServiceObject.put("mobile_data_state", if (it) "connected" else "disconnected")
            }
        }
    } catch (ex: Exception) {
    }
    return jsonServiceObject
}

fun getDataCollection(
    networkStateRepository: LocationTracker,
    context: Context,
    revealIdentifiers: Boolean
): DataCollection {
    var dc = DataCollection()

    dc.generateUid()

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
    dc.putString("device_locale", locale.language + "_" + locale.country)

    // MSISDN
    val msisdn = MccServiceSettings.getMsisdn(context.applicationContext)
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
    if (imei != null) {
        dc.putString("imei", imei)
        dc.putString("device_id", imei)
    }

    // SIM
    val simSerialNumber = BralatroTools.getSimSerialNumber(context.applicationContext)
    if (simSerialNumber != null) {
        dc.putString("sim_serial_number", simSerialNumber)
    }

    val simInfo = SimInfo.getInstance(context.applicationContext)!!
    val dualSim = simInfo.dualSimDevice
    dc.putBoolean("is_dual_sim", dualSim)
    dc.putInt("collection_sim_slot", simInfo.collectionSlot)
    dc.putBoolean("is_voice_sim", !dualSim || simInfo.collectionSlot == simInfo.voiceSlot)
    dc.putBoolean("is_data_sim", !dualSim || simInfo.collectionSlot == simInfo.dataAccessSlot)

    // Add the profile id
    val profileId = MccServiceSettings.getProfileId(context.applicationContext)
    if (profileId != null) {
        dc.putInt("profile_id", profileId)
    }

    // Current Cell Measurement
    val cellInfoCollector = networkStateRepository.cellInfoCollector
    val cellLocationStatus = cellInfoCollector.collectCells(10, false)
    if (cellLocationStatus != null) {
        dc = cellLocationStatus.populateDataCollection(dc) ?: dc
    }

    // Neighbouring cells
    if (MccServiceSettings.getCollectCellNeighbours(context.applicationContext)) {
        cellInfoCollector.collectCells(
            MccServiceSettings.getMaxCellNeighbours(context.applicationContext),
            true
        )
        val neighbours = (cellInfoCollector.neighbourSubject as BehaviorSubject<*>).value as List<CellMeasurement>?
        if (neighbours != null) {
            dc = neighbours.populateDataCollection(dc) ?: dc
        }
    }

    // Android specific network details
    var hotspotCount = MccServiceSettings.getMaxWifiHotspots(context.applicationContext)

    // Limit the hotspot list to a single entry unless revealIdentifiers is set
    if (hotspotCount != 0 && !revealIdentifiers) hotspotCount = 1

    val includeMobileData = if (dualSim) {
        simInfo.collectionSlot == simInfo.dataAccessSlot
    } else {
        true
    }

    val ci = networkStateRepository.networkSource.getConnectionInfo(hotspotCount)
        .populateDataCollection(dc, includeMobileData)
    if (ci != null) {
        dc = ci
    }

    dc = networkStateRepository.sessionTracker.speedtestResult().populateDataCollection(dc) ?: dc

    // GPS location, falling back to the last known GPS fix
    if (networkStateRepository.latestEvent != null) {
        networkStateRepository.latestEvent?.populateDataCollection(dc)?.let { dc = it }
    } else {
        val gpsMonitor = networkStateRepository.gpsMonitor
        val gpsContext = gpsMonitor.context as Context
        val gpsLocation = try {
            val manager = gpsContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val lastKnownLocation: Location? = if (ContextCompat.checkSelfPermission(gpsContext,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            } else {
                null
            }
            if (lastKnownLocation != null) gpsMonitor.createLocationEvent(lastKnownLocation) else null
        } catch (e: Exception) {
            null
        }
        gpsLocation?.populateDataCollection(dc)?.let { dc = it }
    }

    // Network location, falling back to the last known network fix
    val networkLocationMonitor = networkStateRepository.networkLocationMonitor
    if (((networkLocationMonitor.status as BehaviorSubject<*>).value as LocationEvent?) != null) {
        ((networkLocationMonitor.status as BehaviorSubject<*>).value as LocationEvent?)
            ?.populateDataCollection(dc)?.let { dc = it }
    } else {
        val networkContext = networkLocationMonitor.context as Context
        val networkLocation = try {
            val manager = networkContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val lastKnownLocation: Location? = if (ContextCompat.checkSelfPermission(networkContext,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            } else {
                null
            }
            if (lastKnownLocation != null) networkLocationMonitor.createLocationEvent(lastKnownLocation) else null
        } catch (e: Exception) {
            null
        }
        networkLocation?.populateDataCollection(dc)?.let { dc = it }
    }

    val mContext = networkStateRepository.lifecycleMonitor.context

    val telState = TelephonyStateModel().apply {
        networkOperatorName = null
        simSlotCount = null
        simCountryIso = null
        simCarrierName = null
        isESim = null
    }

    try {
        val si = SimInfo.getInstance(mContext)!!
        telState.networkOperatorName = si.getNetworkOperatorNameCompat();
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

    gpsHardwareEnabled?.let { dc.putBoolean("gps_hardware_enabled", it) }
    networkLocationEnabled?.let { dc.putBoolean("network_location_enabled", it) }

    provider?.apply {
        if (this == "gps") {
            latitude?.let { dc.putDouble("gps_location_lat", it) }
            longitude?.let { dc.putDouble("gps_location_lon", it) }
            altitude?.let { dc.putInt("gps_location_alt", it.toInt()) }
            bearing?.let { dc.putInt("gps_location_bearing", it.toInt()) }
            speed?.let { dc.putInt("gps_location_speed", it.toInt()) }
            accuracy?.let { dc.putInt("gps_location_accuracy", it.toInt()) }
            fixTime?.let { dc.putLong("gps_location_fix_time", it) }
        }

        if (this == "network") {
            latitude?.let { dc.putDouble("network_location_lat", it) }
            longitude?.let { dc.putDouble("network_location_lon", it) }
            accuracy?.let { dc.putInt("network_location_accuracy", it.toInt()) }
            fixTime?.let { dc.putLong("network_location_fix_time", it) }
        }
    }

    return dc
}

/**
 * @internal CELL MEASUREMENT DATACOLLECTOR EXTENSIONS
 * @see CellMeasurement
 */
internal fun CellMeasurement.populateDataCollection(dc: DataCollection): DataCollection {

    technology?.let { dc.putString("cell_location_type", it) }
    signalStrength?.let { dc.putInt("signal_strength", it.toInt()) }
    mcc?.let { dc.putInt("cell_location_gsm_mcc", it.toInt()) }
    mnc?.let { dc.putInt("cell_location_gsm_mnc", it.toInt()) }
    arfcn?.let { dc.putInt("cell_location_gsm_arfcn", it.toInt()) }
    cid?.let { dc.putLong("cell_location_gsm_cid", it.toLong()) }
    timingAdvance?.let { dc.putInt("signal_timing_advance", it.toInt()) }
    lac?.let { dc.putInt("cell_location_gsm_lac", it.toInt()) }
    lteCqi?.let { dc.putInt("signal_lte_cqi", it.toInt()) }
    lteRsrq?.let { dc.putInt("signal_lte_rsrq", it.toInt()) }
    lteRssnr?.let { dc.putInt("signal_lte_rssnr", it.toInt()) }
    bandwidth?.let { dc.putInt("cell_identity_bandwidth", it.toInt()) }
    pci?.let { dc.putInt("cell_location_gsm_pci", it.toInt()) }
    tac?.let { dc.putInt("cell_location_gsm_tac", it.toInt()) }
    gsmEcno?.let { dc.putInt("signal_gsm_ecno", it.toInt()) }
    psc?.let { dc.putInt("cell_location_gsm_psc", it.toInt()) }
    rnc?.let { dc.putInt("cell_location_gsm_rnc", it.toInt()) }
    bitErrorRate?.let { dc.putInt("signal_gsm_bit_error_rate", it.toInt()) }
    bsic?.let { dc.putInt("cell_location_gsm_bsic", it.toInt()) }

    return dc
}

/**
 * @internal BATTERY INFO DATACOLLECTOR EXTENSIONS
 * @see BatteryInfo
 */
internal fun BatteryInfo.populateDataCollection(dc: DataCollection): DataCollection {

    this.level?.let { dc.putInt("battery_level", it.toInt()) }
    this.screenOn?.let { dc.putBoolean("screen_on", it) }

    if (status != null && plugged != null) {
        val result = if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
            when (plugged) {
                BatteryManager.BATTERY_PLUGGED_AC -> "charging_ac"
                BatteryManager.BATTERY_PLUGGED_USB,
                BatteryManager.BATTERY_PLUGGED_WIRELESS -> "charging_usb"
                else -> "charging"
            }
        } else if (status == BatteryManager.BATTERY_STATUS_FULL) {
            when (plugged) {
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

    isRoaming?.let {
        val roaming = it
        dc.putBoolean("is_roaming", roaming)
        dc.putBoolean("service_is_roaming", roaming)
    }

    isVpnEnabled?.let { dc.putBoolean("is_vpn_enabled", it) }
    isWifiCallingActive?.let { dc.putBoolean("is_wifi_calling_active", it) }

    if (includeMobileData || wifiConnected == true) {
        primaryDns?.let { dc.putString("primary_dns", it) }
        secondaryDns?.let { dc.putString("secondary_dns", it) }
    }

    if (includeMobileData) {
        this.networkType?.let { dc.putString("network_type", it) }
        mobileDataApn?.let { dc.putString("mobile_data_apn", it) }

        mobileDataConnected.apply {
            if (this == true) {
                dc.putString("json_mobile_data_state", "connected")
            } else if (mobileDataEnabled == false) {
                dc.putString("json_mobile_data_state", "disabled")
            } else {
                dc.putString("json_mobile_data_state", "disconnected")
            }
        }

        nrState?.let { dc.putString("nr_state", it) }
        mobileDataUpBwKbps?.let { dc.putInt("mobile_data_up_bw_kbps", (it).toInt()) }
        mobileDataDownBwKbps?.let { dc.putInt("mobile_data_down_bw_kbps", (it).toInt()) }
    }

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

    wifiHotspots?.let { hotspot ->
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

    networkOperatorName?.let { dc.putString("network_operator_name", it) }

    return dc
}

/**
 * @internal CELL NEIGHBOURS DATACOLLECTOR EXTENSIONS
 * @see CellMeasurement
 */
internal fun List<CellMeasurement>.populateDataCollection(dc: DataCollection): DataCollection {

    if (isNotEmpty()) {
        dc.putObject("cell_neighbours", this)
    }

    return dc
}
