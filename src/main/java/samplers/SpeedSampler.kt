package samplers

import com.bralatro.datacollectorlib.NetworkStateRepository

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * This thread runs a task's speed sample every intervalMs until stopped is set, while the shared
 * tracker (owner) listens for location and network state; the task stops both with the sampler.
 */
class SpeedSampler(
    context: Context,
    @JvmField val intervalMs: Long,
    @JvmField val sample: Runnable
) : Thread() {

    @JvmField
    val owner: NetworkStateRepository = NetworkStateRepository.getInstance(context)!!

    @JvmField
    @Volatile
    var stopped = false

    override fun run() {
        stopped = false
        Handler(Looper.getMainLooper()).post {
            owner.startLocationRefresh()
            owner.startNetworkDataSourceCallbacks()
            owner.startCellInfoRefresh()
        }
        try {
            while (!stopped) {
                // An interrupt from the task ends the sleep and the thread.
                sleep(intervalMs)
                if (!stopped) sample.run()
            }
        } catch (e: Exception) {
        }
    }
}
