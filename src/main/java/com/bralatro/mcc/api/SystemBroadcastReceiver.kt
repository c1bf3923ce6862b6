/*
 * Receives system broadcasts and routes each one by the kind fixed at construction. For
 * connectivity, a connectivity change is forwarded to the listener's data collector. A Wi-Fi state
 * change that is not the initial sticky broadcast reports a connected hotspot, but only when both
 * Wi-Fi settings are on. Any other kind handles the SMS retriever result: on success it calls the
 * consent callback, then launches the consent intent from the receiving Activity.
 */
package com.bralatro.mcc.api

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import com.google.android.gms.common.api.Status
import com.bralatro.datacollectorlib.BralatroTools
import consent.ConsentCallback

/**
 * The kind chosen at construction decides how the target is cast in onReceive; CONNECTIVITY (a
 * DataCollectorSystemListener target) is the one the SDK registers, SMS_CONSENT (a ConsentCallback)
 * the SIM swap code screen's. A target of the
 * wrong type for its kind fails with a ClassCastException.
 */
class SystemBroadcastReceiver(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : BroadcastReceiver() {

    /**
     * SMS_CONSENT is private, so this constructor is how code outside the class gets the consent
     * kind.
     */
    constructor(callback: ConsentCallback) : this(SMS_CONSENT, callback)

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            CONNECTIVITY -> {
                val dataCollectorSystemListener = target as DataCollectorSystemListener
                try {
                    if (intent.action!!.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                        val dc = dataCollectorSystemListener.dataCollector
                        dc?.callBackNetworkConnectivityChanged()
                    } else if (intent.action!!.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                        // Skipping the sticky broadcast delivered at registration keeps an
                        // already-connected network at startup from being reported as a new
                        // hotspot connection.
                        if (!isInitialStickyBroadcast) {
                            if (MccServiceSettings.getCollectWifiEvents(dataCollectorSystemListener.context)) {
                                if (MccServiceSettings.getCollectWifiHotspots(dataCollectorSystemListener.context)) {
                                    val networkInfo = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                                    if (networkInfo != null && networkInfo.isConnected) {
                                        DataCollectorSystemListener.onHotspotConnected(dataCollectorSystemListener, context)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Failures in the connectivity path, such as a null action hitting the
                    // non-null assertion, are logged instead of escaping onReceive.
                    BralatroTools.logException(SystemBroadcastReceiver::class.java.name, e)
                }
            }
            else -> {
                if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED" == intent.action) {
                    val extras = intent.extras
                    // This branch has no try, so missing extras make this cast to a non-null
                    // Status throw out of onReceive.
                    val status = extras?.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as Status
                    // Status code 0 means success, and any other code is ignored.
                    if (status.statusCode == 0) {
                        // The callback runs before the consent screen starts, and the context must
                        // be an Activity because startActivityForResult is called on it with
                        // request code 1462.
                        val consentIntent = extras!!.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
                        (target as ConsentCallback).invoke()
                        (context as Activity).startActivityForResult(consentIntent!!, 1462)
                    }
                }
            }
        }
    }

    companion object {
        const val CONNECTIVITY = 0
        private const val SMS_CONSENT = 2
    }
}
