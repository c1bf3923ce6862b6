package samplers

import app.logging.LocationTracker

import android.os.Handler
import android.os.Looper

import com.bralatro.mcc.api.scriptprocessor.tasks.download.DownloadTestTask

/**
 * This thread takes a download speed sample every intervalMs until stopped is set, while the
 * shared tracker (owner) listens for location and network state; the task stops both with the
 * sampler.
 */
class SpeedSampler(
    @JvmField val downloadTask: DownloadTestTask,
    @JvmField val intervalMs: Long
) : Thread() {

    @JvmField
    val owner: LocationTracker = LocationTracker.getInstance(downloadTask.context)

    @JvmField
    var stopped = false

    override fun run() {
        stopped = false
        Handler(Looper.getMainLooper()).post {
            owner.startLocationListening()
            owner.startNetworkCallbacks()
        }
        try {
            while (!stopped) {
                // An interrupt from the task ends the sleep and the thread.
                sleep(intervalMs)
                if (!stopped) downloadTask.takeAlternateSpeedSample()
            }
        } catch (e: Exception) {
        }
    }
}
