/*
 * Fetches remote SDK settings over HTTP on a background thread and reports each outcome as a
 * Boolean on a shared PublishSubject. run guards against overlapping passes with a volatile
 * running flag, tested and set under a lock on the companion. It then refreshes local settings and
 * calls checkSettings. checkSettings skips the request for a day after a stored 403 time, or when
 * off Wi-Fi while roaming or restricted to Wi-Fi. Otherwise it GETs or POSTs depending on
 * isBigData, parses the reply, logs the exchange, emits a success flag and may broadcast a local
 * intent asking the service to reinitialise.
 */
package com.bralatro.mcc.api.remotesettings

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.tools.HttpResponseException
import com.bralatro.mcc.api.tools.HttpTools
import com.bralatro.mcc.api.tools.BralatroNetworkTools
import com.bralatro.datacollectorlib.BralatroTools
import com.bralatro.timesyncapi.BralatroTime
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * A thread started while another pass is running emits false at once instead of making a second
 * request.
 */
class MccServiceRemoteSettingsHttpThread(val context: Context) : Thread() {
    override fun run() {
        try {
            // Locking on the companion makes testing and setting running one step, so two threads
            // started together cannot both get past this check.
            synchronized(Companion) {
                if (running) {
                    // Subscribers get false for a skipped pass, the same value checkSettings emits
                    // when it refuses to run.
                    updateSettingsCheckState(false)
                    return
                }
                running = true
            }

            MccServiceSettings.updateSettings(context)
            checkSettings(context)

        } catch (e: Exception) {
            BralatroTools.logException(TAG, e)
        }
        // Reached after a normal finish or a caught exception, so the flag is cleared either way;
        // checkSettings also clears it on its own exits.
        running = false
    }

    companion object {

        val TAG: String = MccServiceRemoteSettingsHttpThread::class.java.name
        @Volatile
        private var running = false
        /**
         * A PublishSubject delivers only to observers subscribed when onNext is called; earlier
         * results are not replayed to late subscribers.
         */
        private val settingResultObservable = PublishSubject.create<Boolean>()

        private fun updateSettingsCheckState(state: Boolean) {
            getSettingResultObservable().onNext(state)
        }

        @JvmStatic
        fun resetLastSendingTimestamp(context: Context) {
            try {
                val sharedPrefs = context.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERNCES", Context.MODE_PRIVATE)
                sharedPrefs.edit().remove("last_settings_check_timestamp").apply()
            } catch (e: Exception) {
                // do nothing
            }
        }

        /**
         * Can be called directly, bypassing the lock in run; it sets running itself and clears it
         * before each early return and at the end.
         */
        fun checkSettings(context: Context) {
            setRunning(true)

            val prefs = context.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERNCES", Context.MODE_PRIVATE)
            // HttpTools stores the time of a 403 answer. With none stored, 0 is used, so the check
            // below is false and the settings check runs.
            var lastForbiddenRequestTime = prefs.getLong("last_forbidden_request_time", 0L)
            // Example: a 403 stored at 1,000,000 ms gives a threshold of 87,400,000 ms, so checks
            // stay off until the synced clock passes that point.
            lastForbiddenRequestTime += TimeUnit.DAYS.toMillis(1)

            if (lastForbiddenRequestTime > BralatroTime.currentTimeMillis()) {
                BralatroTools.log(TAG, "HTTP 403 Forbidden response was less than 24 hours ago. Not doing settings check (${lastForbiddenRequestTime})")
                getSettingResultObservable().onNext(false)
            } else {
                BralatroTools.log(TAG, "Performing Settings check")
                var updateService = true
                var successful = true
                var url = ""
                var xml = ""
                var response = ""

                try {
                    // Off Wi-Fi, roaming blocks the check first; otherwise the Wi-Fi-only setting
                    // can block it; on Wi-Fi neither setting is consulted.
                    if (!BralatroNetworkTools.isWifiConnected(context)) {
                        if (MccServiceSettings.isUserRoaming(context)) {
                            BralatroTools.log(TAG, "User is roaming and not on Wi-Fi, aborting settings HTTP manager")
                            getSettingResultObservable().onNext(false)
                            setRunning(false)
                            // Returning here skips logRequest and the reinitialise broadcast, so
                            // running has to be cleared by hand.
                            return
                        } else if(MccServiceSettings.getSendDataOnWifiOnly(context)){
                            BralatroTools.log(TAG, "User is not on Wi-Fi, only Wi-Fi connection are allowed in the configuration (getSendDataOnWifiOnly)")
                            getSettingResultObservable().onNext(false)
                            setRunning(false)
                            return
                        }
                    }

                    BralatroTools.log(TAG, "Starting MccServiceRemoteSettingsHttpThread")

                    // Obtain the latest xml request
                    val remoteSettings = MccServiceRemoteSettings.getInstance(context)
                    remoteSettings.setExternalSettingsKeys(MccServiceSettings
                            .externalSettingsKeys)
                    val xmlRequest = remoteSettings.xmlRequestString()
                    BralatroTools.log(TAG, "Settings XML Request: " + xmlRequest)

                    // This branch GETs the settings URL with no request body, so xmlRequest is
                    // only logged and xml stays empty in the logged request.
                    if (MccServiceSettings.isBigData()) {
                        url = MccServiceSettings.getRemoteSettingsUrl(context)
                        // Set the Request method to GET
                        response = HttpTools.getData(context, MccServiceSettings.getRemoteSettingsUrl(context))
                        // With debug mode on and non-empty debug settings, those are parsed
                        // instead of the server response, although the request is still made.
                        if (MccServiceSettings.DEBUG_MODE_ENABLED && !MccServiceSettings.DEBUG_SETTINGS.isNullOrEmpty()) {
                            if (remoteSettings.parseSettingsXml(context, MccServiceSettings.DEBUG_SETTINGS!!)) {
                                BralatroTools.log(TAG, "Settings updated:" + remoteSettings)
                            }
                        } else if (remoteSettings.parseSettingsXml(context, response)) {
                            BralatroTools.log(TAG, "Settings updated:" + remoteSettings)
                        }
                        // A time sync failure is logged on its own and does not change
                        // updateService or successful.
                        try {
                            BralatroTools.log(TAG, "Doing time sync with TimeSync");
                            BralatroTime.getInstance().refreshTimeOffset(context);
                        } catch (exc: Exception) {
                            BralatroTools.logException("updateUtcRealtimeOffset in MccServiceRemoteSettingsHttpThread", exc)
                        }
                    } else {
                        url = MccServiceSettings.getRemoteSettingsUrl(context)
                        BralatroTools.log(TAG, "performSettingsCheck: url " + url)

                        // The request is logged only for the POST
                        xml = xmlRequest
                        val sendBytes =
                                xmlRequest.toByteArray(Charsets.UTF_8)
                        // The request XML goes out as UTF-8 bytes with a multipart/form-data
                        // content type.
                        response = HttpTools.postData(context, url, sendBytes, "multipart/form-data", true)
                        BralatroTools.logLonger(TAG, "Settings XML=" + response)

                        if (MccServiceSettings.DEBUG_MODE_ENABLED && !MccServiceSettings.DEBUG_SETTINGS.isNullOrEmpty()) {
                            if (remoteSettings.parseSettingsXml(context, MccServiceSettings.DEBUG_SETTINGS!!)) {
                                BralatroTools.log(TAG, "Settings updated:" + remoteSettings)
                            }
                        } else if (remoteSettings.parseSettingsXml(context, response)) {
                            BralatroTools.log(TAG, "Settings updated:" + remoteSettings)
                        }
                    }
                } catch (e: HttpResponseException) {
                    // An HTTP error response leaves successful true but stops the reinitialise
                    // broadcast; the exception text replaces the response in the log.
                    response = e.toString()
                    BralatroTools.logException(TAG, e)
                    updateService = false
                } catch (e: IOException) {
                    response = e.toString()
                    BralatroTools.logException(TAG, e)
                    updateService = false
                    // Only I/O failures make subscribers receive false after a request was
                    // attempted.
                    successful = false
                } catch (e: Exception) {
                    response = e.toString()
                    BralatroTools.logException(TAG, e)
                    // Any other exception blocks reinitialising but still reports success to
                    // subscribers.
                    updateService = false
                }

                // Log the request and response
                MccServiceSettings.logRequest(context, "settings_request.txt", url, xml,
                        response)
                // Post the result
                getSettingResultObservable().onNext(successful)

                // Set only when the request block finished without an exception, even if
                // parseSettingsXml returned false.
                if (updateService) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.bralatro.mcc.api.REINITIALISE_SERVICE_ACTION"))
                }
            }
            setRunning(false)
        }


        fun getSettingResultObservable(): PublishSubject<Boolean> {
            return settingResultObservable
        }

        fun isRunning(): Boolean {
            return running
        }

        /**
         * Writes the shared volatile flag without the companion lock that run uses.
         */
        fun setRunning(running: Boolean) {
            this.running = running
        }
    }
}
