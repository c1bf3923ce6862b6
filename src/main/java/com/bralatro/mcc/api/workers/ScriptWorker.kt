/*
 * Runs the scheduled test script as a background job and records when it was attempted and when it
 * finished. doWork first skips runs that come too soon after the last attempt, then saves an
 * attempt timestamp. It runs pre-flight checks that may ask WorkManager to retry, and gates on
 * location permission, location providers and registration. It then starts ScriptProcessorManager
 * and blocks on its result for up to the script duration plus 70 seconds, saving a completion
 * timestamp only on a true result, in the preference file TimeStampChecker reads.
 */
package com.bralatro.mcc.api.workers

import androidx.core.content.ContextCompat

import wifi.WifiTracker

import com.bralatro.timesyncapi.BralatroTime

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.R
import com.bralatro.mcc.api.registration.RegistrationManager
import com.bralatro.mcc.api.scriptprocessor.ScriptProcessorManager
import com.bralatro.mcc.api.scriptprocessor.parser.ScriptProcessorXmlParser
import com.bralatro.datacollectorlib.BralatroTools
import com.bralatro.mcc.api.tools.SdCardTools

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class ScriptWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    val context: Context = appContext

    /**
     * Writes to the log and appends to ScriptWorker.txt under aptus/workers only while debug mode
     * is enabled; file errors are ignored.
     */
    fun logDebug(message: String) {
        if (MccServiceSettings.DEBUG_MODE_ENABLED) {
            BralatroTools.log("ScriptWorker", message)
            val timestamp = BralatroTime.currentTimeMillis()
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS z")
            val debugText = df.format(timestamp) + " : " + message + " \n"
            try {
                val filepath = SdCardTools.appendBytesToFile("aptus/workers",
                      "ScriptWorker.txt",
                      debugText.toByteArray())
                SdCardTools.registerFile(context, filepath)
            } catch (ignored: Exception) {
            }
        }
    }

    override suspend fun doWork(): Result {
        MccServiceSettings.updateSettings(context)

        val ts = TimeStampChecker()
        // 840000 ms (14 minutes) must have passed since the last saved attempt, and
        // TimeStampChecker subtracts another 10000 ms, so a run 830000 ms after the last attempt
        // already proceeds. Returning success rather than retry leaves the next run to the
        // schedule.
        val hasEnoughTimePassed = ts.hasEnoughTimePassed(context,
              "datatest_attempt",240000*3L+60000*2L)
        if (!hasEnoughTimePassed) {
            logDebug("Less than 14 minutes since last attempt. Not enough time passed, abandoning job")
            return Result.success()
        }

        logDebug("Starting Script Worker")
        // The attempt is recorded before the pre-flight checks, so a retried run is itself subject
        // to the interval check above.
        saveTimestamp(false)

        // Pre-flight checks to see if we should even attempt starting the data test.
        var canProceed = true

        try {
            // isDeviceIdleMode and activeNetwork need API 23; older devices skip these checks and
            // proceed.
            if (Build.VERSION.SDK_INT >= 23) {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                if (powerManager.isDeviceIdleMode ||
                      ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_NETWORK_STATE
                      ) != PackageManager.PERMISSION_GRANTED ||
                      ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_WIFI_STATE
                      ) != PackageManager.PERMISSION_GRANTED
                ) {
                    canProceed = false
                } else {
                    val connectivityManager =
                          context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val caps =
                          connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    // The scan is posted to the main looper, and its first Boolean is awaited for
                    // at most 200 ms. A timeout or error leaves success false, and the job
                    // proceeds only when no true value arrived.
                    if (caps == null) {
                        // No active network: trigger the tracker on the main thread and wait briefly for its result.
                        val wifiTracker = WifiTracker.getInstance(context)
                        val scanResultObservable = wifiTracker.scanResultObservable
                        Handler(Looper.getMainLooper()).post { wifiTracker.triggerWifiScan() }
                        var success = false
                        try {
                            success =
                                  scanResultObservable.timeout(200, TimeUnit.MILLISECONDS)
                                        .blockingFirst() as Boolean
                        } catch (_: Exception) {
                        }
                        canProceed = !success
                        try {
                            wifiTracker.stop()
                        } catch (e: Exception) {
                            BralatroTools.logException("ScriptWorker", e)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the checks counts as not ready and leads to a retry.
            BralatroTools.logException("ScriptWorker", e)
            canProceed = false
        }

        if (!canProceed) {
            logDebug("Device not fully awake, rescheduling to ensure network access")
            // retry() hands the job back to WorkManager's backoff policy instead of ending this
            // run as done.
            return Result.retry()
        }
        // End of pre-flight checks

        // Without location permission or enabled location providers, cancel the start of the test
        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            logDebug("Finished Script Worker - ACCESS_FINE_LOCATION not granted, not launching ScriptProcessorManager")
            // This and the following early exits return success, so the job is not retried and
            // waits for its next scheduled run.
            return Result.success()
        }

        if (!BralatroTools.isAnyLocationProviderEnabled(context)) {
            logDebug("Finished Script Worker - Location providers are disabled")
            return Result.success()
        }

        // Registration is only required when big-data mode is off.
        if (!MccServiceSettings.isBigData()) {
            val mRegistrationManager = RegistrationManager.getInstance(context)
            if (!mRegistrationManager.registrationDetails.isRegistered) {
                logDebug("Finished Script Worker, user not registered")
                return Result.success()
            }
        }

        val scriptProcessorManager = ScriptProcessorManager(context, true)
        var success = false
        scriptProcessorManager.start(true, null)
        // A zero duration skips the wait, so success stays false and no completed timestamp is
        // saved. For example, a duration of 720000 ms gives a 790000 ms timeout.
        if (getScriptDuration() != 0L) {
            try {
                success =
                      scriptProcessorManager.getScriptResultObservable().timeout(
                            70000 + getScriptDuration(),
                            TimeUnit.MILLISECONDS
                      ).blockingFirst() as Boolean
            } catch (_: Exception) {
            }
        }

        if (success) {
            saveTimestamp(true)
        }
        logDebug("Finished Script Worker, completed: " + "$success")
        return Result.success()
    }

    fun saveTimestamp(completed: Boolean) {
        val settings = context.getSharedPreferences(
              "com.bralatro.mcc.sdk.SHARED_PREFERENCES_TIMESTAMPS",
              Context.MODE_PRIVATE
        )
        val editor = settings.edit()

        val key: String = if (completed) {
            context.getString(R.string.SHARED_PREF_KEY_TEST_SCRIPT_COMPLETED_TIMESTAMP)
        } else {
            context.getString(R.string.SHARED_PREF_KEY_TEST_SCRIPT_ATTEMPT_TIMESTAMP)
        }
        editor.putLong(key, BralatroTime.currentTimeMillis())
        // commit() writes synchronously before the job continues.
        editor.commit()
    }


    /**
     * Returns the script's total duration plus 20%, or zero; for example, 600000 ms becomes
     * 720000. A zero duration stays zero, while a null one fails the !! and, like any parse error,
     * is caught to return zero.
     */
    fun getScriptDuration(): Long {
        var scriptDuration: Long = 0
        try {
            val scriptXml = MccServiceSettings.getScheduledTestScript(context)
            val xmlParser = ScriptProcessorXmlParser()
            xmlParser.parse(scriptXml)

            //Check if the result is null or zero. That means that duration is unlimited so don't do
            //anything, leave it zero

            val result = xmlParser.totalDuration

            if (result != null && result == 0L) {
                // leave it zero
            } else {
                //add 20% to scriptDuration
                scriptDuration = (xmlParser.totalDuration!! * 1.2).toLong()
            }
        } catch (ignored: Exception) {

        }
        return scriptDuration
    }
}
