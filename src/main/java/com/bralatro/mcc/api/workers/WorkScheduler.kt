/*
 * Schedules the app's background jobs as unique periodic WorkManager work, each keyed by a fixed
 * worker name string, and registers or removes passive location updates that are delivered to a
 * broadcast receiver. The periodic schedule methods read their interval and network rule from
 * MccServiceSettings at call time, so calling one again after a setting changes builds a fresh
 * request. The no-argument overloads pass replace = true, which swaps any existing job.
 * scheduleAllWork passes false so jobs already enqueued keep their timing. cancelAllWork removes
 * jobs by the same names used when enqueuing, so those strings must stay in step.
 */
package com.bralatro.mcc.api.workers

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.locationupdates.LocationUpdatesBroadcastReceiver
import com.bralatro.mcc.api.scriptprocessor.parser.ScriptProcessorXmlParser
import com.bralatro.datacollectorlib.BralatroTools
import java.util.concurrent.TimeUnit

/**
 * Holds only the application context; every call builds new requests, so an instance carries no
 * state between calls.
 */
class WorkScheduler(private val appContext: Context) {

    companion object {
        /**
         * Only the four WorkManager jobs are cancelled here; a passive location registration made
         * by schedulePassiveGpsMonitoring stays active.
         */
        fun cancelAllWork(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork("com.bralatro.mcc.api.workers.ScriptWorker")
            WorkManager.getInstance(context).cancelUniqueWork("com.bralatro.mcc.api.workers.DataFlushingWorker")
            WorkManager.getInstance(context).cancelUniqueWork("com.bralatro.mcc.api.workers.HeartbeatWorker")
            WorkManager.getInstance(context).cancelUniqueWork("com.bralatro.mcc.api.workers.SettingsCheckWorker")
        }
    }

    fun scheduleDataFlushingWork() {
        scheduleDataFlushingWork(true)
    }

    /**
     * Schedules the data flushing work (to send data)
     */
    fun scheduleDataFlushingWork(replace: Boolean) {

        // REPLACE cancels the existing job and restarts its timing, while KEEP ignores the new
        // request if a job with this name already exists, so changed settings apply only once the
        // job is replaced.
        val policy = if (replace) {
            ExistingPeriodicWorkPolicy.REPLACE
        } else {
            ExistingPeriodicWorkPolicy.KEEP
        }

        // WorkManager does not allow periodic intervals below 15 minutes
        val delayMilliSeconds = MccServiceSettings.getDataSendingIntervalDefault(appContext).run {
            // For example, a setting of 300000 ms (5 minutes) becomes 900000 ms, while 3600000 ms
            // is kept as is.
            if (this < 900000L) 900000L else this
        }
        val constraints: androidx.work.Constraints

        // Wi-Fi only maps to an unmetered network, otherwise any connection will do; WorkManager
        // holds the job until the constraint is met.
        constraints = if (MccServiceSettings.getSendDataOnWifiOnly(appContext)) {
            androidx.work.Constraints.Builder()
                .setRequiredNetworkType(NetworkType.UNMETERED)
                .build()
        } else {
            androidx.work.Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        }
        BralatroTools.log("WorkScheduler", "scheduleDataFlushingWork , interval: $delayMilliSeconds sendDataOverWifiOnly: " + MccServiceSettings.getSendDataOnWifiOnly(appContext))
        // The first run comes no sooner than 6 minutes after enqueueing, then once per interval.
        val flushDataWorkRequest: PeriodicWorkRequest = PeriodicWorkRequestBuilder<DataFlushingWorker>(
            delayMilliSeconds, TimeUnit.MILLISECONDS
        ).setInitialDelay(6, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(appContext).enqueueUniquePeriodicWork(
            "com.bralatro.mcc.api.workers.DataFlushingWorker",
            policy,
            flushDataWorkRequest
        )
    }

    fun scheduleHeartbeatWork() {
        scheduleHeartbeatWork(true)
    }

    /**
     * Schedules the periodic heartbeat work, or cancels it when heartbeats are disabled.
     */
    fun scheduleHeartbeatWork(replace: Boolean, scheduledForScriptTest: Boolean = false) {
        // When disabled, the existing heartbeat job is cancelled rather than left running on its
        // old schedule.
        val heartbeatSchedulerEnabled = MccServiceSettings.getHeartbeatSchedulerEnabled(appContext)
        if (heartbeatSchedulerEnabled) {
            var delayMSecs = MccServiceSettings.getHeartbeatInterval(appContext)
            if (delayMSecs < 900000L) {
                delayMSecs = 900000L
            }
            BralatroTools.log("WorkScheduler", "scheduleHeartbeatWork, interval: $delayMSecs ms")

            val policy = if (replace) {
                ExistingPeriodicWorkPolicy.REPLACE
            } else {
                ExistingPeriodicWorkPolicy.KEEP
            }

            // This value is passed as the initial delay, not as a flex window: 5 s when scheduled
            // for a script test, 2 minutes otherwise.
            val flexMSecs: Long = if (scheduledForScriptTest) {
                5 * 1000
            } else {
                2 * 60 * 1000
            }

            // No constraints are set, so heartbeats do not wait for a network.
            val heartBeatWorkRequest: PeriodicWorkRequest =
                PeriodicWorkRequestBuilder<HeartbeatWorker>(
                    delayMSecs, TimeUnit.MILLISECONDS
                )
                    .setInitialDelay(flexMSecs, TimeUnit.MILLISECONDS)
                    .build()

            WorkManager.getInstance(appContext).enqueueUniquePeriodicWork(
                "com.bralatro.mcc.api.workers.HeartbeatWorker",
                policy,
                heartBeatWorkRequest
            )
        } else {
            BralatroTools.log("WorkScheduler", "turning heartbeats off (disabled)")
            WorkManager.getInstance(appContext).cancelUniqueWork(
                "com.bralatro.mcc.api.workers.HeartbeatWorker"
            )
        }
    }

    fun scheduleScriptWork() {
        scheduleScriptWork(true)
    }

    /**
     * Stores the scheduled test script in the preferences and schedules it,
     * or cancels the script work when there is no script.
     */
    fun scheduleScriptWork(replace: Boolean) {
        BralatroTools.log("WorkScheduler", "scheduleScriptWork")
        // The script is copied to the "currentXmlScript" key even when it is null or empty;
        // putString with null removes the key.
        var currentXmlScript = MccServiceSettings.getScheduledTestScript(appContext)

        val sharedPref = appContext.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERNCESsettings", Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putString("currentXmlScript", currentXmlScript)
            apply()
        }

        if (currentXmlScript != null && currentXmlScript.isNotEmpty()) {
            val parser = ScriptProcessorXmlParser()
            // A parse failure is ignored, and scheduling goes on with the same parser object.
            try {
                parser.parse(currentXmlScript)
            } catch (e: Exception) {
            }
            val helper = ScriptProcessorScheduler(appContext)
            // Timing, randomisation and the replace policy for the script job are handled by
            // ScriptProcessorScheduler.
            helper.isScheduledWithRandomizerToRunNow(parser, replace)
        } else {
            // A missing or empty script cancels any script job already enqueued.
            WorkManager.getInstance(appContext).cancelUniqueWork(
                "com.bralatro.mcc.api.workers.ScriptWorker"
            )
        }
    }

    fun scheduleSettingsCheckWork() {
        scheduleSettingsCheckWork(true)
    }

    fun scheduleSettingsCheckWork(replace: Boolean) {
        val policy = if (replace) {
            ExistingPeriodicWorkPolicy.REPLACE
        } else {
            ExistingPeriodicWorkPolicy.KEEP
        }
        val delayMSecs = MccServiceSettings.getSettingsCheckDefault(appContext).run {
            if (this < 900000L) 900000L else this
        }
        // The 30 s first delay is used only when replace is false.
        var flexMSecs: Long = 30000

        val constraints: Constraints
        if (MccServiceSettings.getSendDataOnWifiOnly(appContext)) {
            constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.UNMETERED)
                .build()
        } else {
            constraints = androidx.work.Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        }

        // When replacing, the first check waits a full interval, for example 900000 ms, instead of
        // 30 s.
        if (replace) {
            flexMSecs = delayMSecs
        }

        BralatroTools.log("WorkScheduler", "scheduleSettingsCheckWork, interval: $delayMSecs ms")

        val settingsWorkRequest: PeriodicWorkRequest = PeriodicWorkRequestBuilder<SettingsCheckWorker>(
            delayMSecs, TimeUnit.MILLISECONDS)
            .setInitialDelay(flexMSecs, TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .build()
        WorkManager.getInstance(appContext).enqueueUniquePeriodicWork(
            "com.bralatro.mcc.api.workers.SettingsCheckWorker",
            policy,
            settingsWorkRequest
        )
    }

    /**
     * Every call uses replace = false, so calling this repeatedly does not reset jobs that already
     * exist. Settings check is enqueued first, and passive location is handled last.
     */
    fun scheduleAllWork() {
        scheduleSettingsCheckWork(false)
        scheduleHeartbeatWork(false)
        scheduleScriptWork(false)
        scheduleDataFlushingWork(false)

        schedulePassiveGpsMonitoring()
    }

    @SuppressLint("MissingPermission")
    fun schedulePassiveGpsMonitoring() {
        // Any exception, including a failed cast or a rejected location request, is logged and not
        // rethrown.
        try {
            val locationService = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val locationIntent = Intent(
                appContext,
                LocationUpdatesBroadcastReceiver::class.java
            )
            // The receiver is expected to match this action on the delivered broadcast.
            locationIntent.action =
                "com.bralatro.aptus.locationupdatespendingintent.action.PROCESS_UPDATES"
            // On Android 12 and later a PendingIntent must declare mutability, and it is made
            // mutable so the system can add location results to the intent.
            val pendingIntentFlags =
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) PendingIntent.FLAG_MUTABLE else 0
            // Request code 0 with the same receiver and action yields an equal PendingIntent each
            // time, so removeUpdates on this freshly built one cancels a registration made in an
            // earlier call.
            val pendingIntent = PendingIntent.getBroadcast(
                appContext, 0, locationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or pendingIntentFlags
            )
            if (MccServiceSettings.getHeartbeatPassiveGpsEnabled(appContext)) {
                if (ContextCompat.checkSelfPermission(
                        appContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                      ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // The time is in milliseconds and the distance in metres. The passive provider
                    // only passes on fixes that other requests produce and does not start
                    // positioning itself.
                    val minimumTimeMs = MccServiceSettings.getPassiveGpsInterval(appContext)
                    val minimumDistanceM = MccServiceSettings.getPassiveGpsMinimumDistanceM(appContext)
                    BralatroTools.log(
                        "WorkScheduler",
                        "Starting passive GPS updates| interval: " + minimumTimeMs + " minimumDistanceM: " + minimumDistanceM
                    )
                    locationService.requestLocationUpdates(
                        LocationManager.PASSIVE_PROVIDER,
                        minimumTimeMs,
                        minimumDistanceM.toFloat(),
                        pendingIntent
                    )
                } else {
                    // Without fine location permission any earlier registration is removed, so
                    // updates stop rather than continue.
                    locationService.removeUpdates(pendingIntent)
                    BralatroTools.log(
                        "WorkScheduler",
                        "ACCESS_FINE_LOCATION not granted, not registering Passive GPS Monitoring"
                    )
                }
            } else {
                // Turning the setting off unregisters the same PendingIntent.
                locationService.removeUpdates(pendingIntent)
                BralatroTools.log(
                    "WorkScheduler",
                    "Removing passive GPS updates: getHeartbeatPassiveGpsEnabled = false"
                )
            }
        } catch (e: Exception) {
            // The exception text is placed before the method name in the logged message.
            BralatroTools.logError("WorkScheduler", "$e" + "schedulePassiveGpsMonitoring() " )
        }
    }
}
