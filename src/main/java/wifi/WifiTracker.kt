package wifi

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import io.reactivex.subjects.PublishSubject

/**
 * Starts Wi-Fi scans and posts each outcome on scanResultObservable: true when fresh scan results
 * arrived, false when the system refused or could not complete the scan.
 */
class WifiTracker private constructor(private val context: Context) {

    val scanResultObservable: PublishSubject<Boolean> = PublishSubject.create()

    private var receiver: BroadcastReceiver? = null

    /**
     * Must run on the main thread, where the scan-results receiver is registered.
     */
    @SuppressLint("MissingPermission")
    fun triggerWifiScan() {
        if (receiver == null) {
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    scanResultObservable.onNext(intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false))
                }
            }
            // Not exported: the system still delivers its scan broadcasts.
            ContextCompat.registerReceiver(context, receiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wifiManager.startScan()) {
            scanResultObservable.onNext(false)
        }
    }

    fun stop() {
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
    }

    companion object {
        @Volatile
        private var instance: WifiTracker? = null

        @JvmStatic
        fun getInstance(context: Context): WifiTracker {
            return instance ?: synchronized(this) {
                instance ?: WifiTracker(context.applicationContext).also { instance = it }
            }
        }
    }
}
