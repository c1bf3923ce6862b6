/*
 * Wraps one of several deferred actions as a Runnable, so a timer expiry, a test timeout or the
 * start of upload sampling can be handed to whatever runs Runnables. Kinds 13 and 25 end a
 * download's duration and kinds 14 and 23 time out a test task. Kind 16 starts the sampler's
 * monitoring, and kind 0 only logs whether an alert is still running.
 */
package com.bralatro.mcc.api

import app.speed.UploadSpeedSampler
import com.bralatro.datacollectorlib.BralatroTools
import com.bralatro.mcc.api.scriptprocessor.tasks.download.DownloadThread
import com.bralatro.mcc.api.scriptprocessor.tasks.emailtest.EmailTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.videodownload.VideoDownloadTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.videodownload.VideoDownloadThread

/**
 * Each kind selects one unrelated action, and target must be the type that kind casts to. Any
 * unlisted kind does nothing.
 */
class DispatchRunnable2(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {

    override fun run() {
        // The kind is not checked against the target beforehand, so a mismatch throws
        // ClassCastException at the cast.
        when (kind) {
            0 -> {
                val task = target as ServiceTimerTask
                BralatroTools.log(DispatchRunnable2::class.java.name, "Checking if location services need starting for alert type " + task.kind)
                // With a null mAlertCollector the comparison with true fails, so a missing
                // collector is logged as the alert not running.
                if (task.service.mAlertCollector?.hasAlertStarted(task.kind) == true) {
                    BralatroTools.log(DispatchRunnable2::class.java.name, "Alert type " + task.kind + " still running, starting location service")
                } else {
                    BralatroTools.log(DispatchRunnable2::class.java.name, "Alert type " + task.kind + " not running, skipping location refresh")
                }
            }
            13 -> (target as DownloadThread).durationExpired()
            14 -> (target as EmailTestTask).taskTimedOut()
            16 -> {
                // The upload sampler's tracking starts on the main thread: location, network callbacks, cell polling
                val sampler = target as UploadSpeedSampler
                sampler.speedMonitor.startLocationRefresh()
                sampler.speedMonitor.startNetworkDataSourceCallbacks()
                sampler.speedMonitor.startCellInfoRefresh()
            }
            23 -> (target as VideoDownloadTestTask).taskTimedOut()
            25 -> (target as VideoDownloadThread).durationExpired()
        }
    }
}
