/*
 * Builds one DeviceDetailsModel per call from build properties, telephony identifiers and the
 * default locale, without caching anything between calls.
 */
package com.bralatro.datacollectorlib.dataSources

import android.content.Context
import android.os.Build
import com.bralatro.datacollectorlib.model.DeviceDetailsModel
import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager
import java.util.Locale

class DeviceDetailsSource(private val mContext: Context) {

    /**
     * Takes a snapshot of the most current device details.
     * @return DeviceDetailsModel containing the fetched details.
     */
    fun getDeviceDetailsSnapshot(): DeviceDetailsModel {
        val telephonyManager: BralatroTelephonyManager = BralatroTelephonyManager.getInstance(mContext)
        val deviceDetailsModel = DeviceDetailsModel()

        deviceDetailsModel.handsetManufacturer = Build.MANUFACTURER
        deviceDetailsModel.handsetModel = Build.MODEL
        deviceDetailsModel.kernelVersion = System.getProperty("os.version")
        deviceDetailsModel.buildNumber = android.os.Build.DISPLAY
        deviceDetailsModel.osVersion = Build.VERSION.RELEASE

        // All three identifier reads share one try block, so if one throws, the reads after it are
        // skipped and keep the model's defaults; the exception is swallowed.
        try {
            deviceDetailsModel.imsi = telephonyManager.subscriberId
            // On API 26 and up the imei property is read; older versions fall back to deviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deviceDetailsModel.imei = telephonyManager.imei
            } else {
                deviceDetailsModel.imei = telephonyManager.deviceId
            }
            deviceDetailsModel.simSerial = telephonyManager.simSerialNumber
        } catch (e: Exception) {

        }

        val tSimOperator = telephonyManager.getSimOperator(mContext)
        // The operator string is split into three MCC digits and the rest as MNC, e.g. "310260"
        // gives 310 and 260; strings of three characters or fewer are skipped, and non-numeric
        // parts become null through toIntOrNull.
        if (tSimOperator != null && tSimOperator.length > 3) {
            deviceDetailsModel.simMcc = tSimOperator.substring(0, 3).toIntOrNull()
            deviceDetailsModel.simMnc = tSimOperator.substring(3).toIntOrNull()
        }

        deviceDetailsModel.language = Locale.getDefault().language
        // Language and country are joined with an underscore, e.g. "en_US"; an empty country
        // leaves a trailing "_".
        deviceDetailsModel.locale = Locale.getDefault().language + "_" + Locale.getDefault().country

        return deviceDetailsModel

    }
}
