/*
 * Runs as a background thread that takes an upload speed sample from the task and then sleeps
 * intervalMs, repeating until stopRequested is set. Before the loop it initializes SIM info and
 * posts a runnable to the main looper. On each pass it checks whether the repository's cell-data
 * and location observables hold a value, and posts a main-thread restart for whichever of them is
 * empty.
 */
package app.speed

import com.bralatro.datacollectorlib.NetworkStateRepository

import app.device.SimInfo

import android.os.Handler
import android.os.Looper

import com.bralatro.mcc.api.DispatchRunnable2
import com.bralatro.mcc.api.scriptprocessor.tasks.upload.UploadTestTask

class UploadSpeedSampler(
    @JvmField val uploadTask: UploadTestTask,
    @JvmField val intervalMs: Long,
    @JvmField val initialDelayMs: Long
) : Thread() {

    // Shared tracker, created once under its lock
    @JvmField
    val speedMonitor: NetworkStateRepository = NetworkStateRepository.getInstance(uploadTask.context.applicationContext)!!

    /**
     * Volatile, so a stop written by another thread is seen at the loop's next check; a sample
     * already under way and its following sleep still complete first.
     */
    @JvmField
    @Volatile
    var stopRequested = false

    override fun run() {
        try {
            SimInfo.getInstance(uploadTask.context)!!.initialize(uploadTask.context)
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post(DispatchRunnable2(16, this))
            val sleepTime = intervalMs
            val monitor = speedMonitor
            // An interval of 10 ms or less ends sampling before it starts: the flag is set,
            // location refresh is stopped and the thread interrupts itself, so a positive initial
            // delay below ends at once, its exception swallowed.
            if (sleepTime <= 10L) {
                stopRequested = true
                monitor.stopLocationRefresh()
                interrupt()
            }
            if (initialDelayMs > 0L) {
                try {
                    sleep(initialDelayMs)
                } catch (e: Exception) {
                }
            }
            while (!stopRequested) {
                val networkInactive = !monitor.cellInfoSource!!.cellDataObservable.hasValue()
                val locationInactive = !monitor.locationSource.locationObservable.hasValue()
                // The inactive sources are restarted on the main thread, on every pass while either
                // is inactive.
                if (networkInactive || locationInactive) {
                    mainHandler.post {
                        if (networkInactive) monitor.startCellInfoRefresh()
                        if (locationInactive) monitor.startLocationRefresh()
                    }
                }
                uploadTask.takeAlternateSpeedSample()
                // An interrupt during this sleep throws, and the outer catch swallows it, so the
                // thread simply ends.
                sleep(sleepTime)
            }
        } catch (e: Exception) {
        }
    }
}
