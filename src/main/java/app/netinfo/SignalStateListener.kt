/*
 * Relays telephony callbacks from the platform PhoneStateListener to the data collector held by a
 * DataCollectorSystemListener, but only when kind is 2; every override calls the superclass first.
 * Data connection and service state changes refresh the collector's cell location before
 * forwarding, while call state and cell location changes forward directly.
 */
package app.netinfo

import android.telephony.CellLocation
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import com.bralatro.mcc.api.DataCollectorSystemListener

/**
 * Shared phone state listener; [kind] selects what [value] is: 2 a [DataCollectorSystemListener]
 * (the kind the SDK creates); other kinds forward nothing.
 */
class SignalStateListener(val kind: Int, val value: Any) : PhoneStateListener() {
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        super.onCallStateChanged(state, phoneNumber)
        when (kind) {
            2 -> {
                // For kind 2, value must be a DataCollectorSystemListener or the cast throws
                // ClassCastException; a null dataCollector turns the call into a no-op.
                val collector = (this.value as DataCollectorSystemListener).dataCollector
                collector?.callbackCallStateChanged(state)
            }
            else -> {
            }
        }
    }

    override fun onCellLocationChanged(location: CellLocation?) {
        super.onCellLocationChanged(location)
        when (kind) {
            2 -> {
                val collector = (this.value as DataCollectorSystemListener).dataCollector
                // Only a notification is forwarded; the CellLocation argument itself is not passed
                // on.
                collector?.callbackCellLocationChanged()
            }
            else -> {
            }
        }
    }

    override fun onDataConnectionStateChanged(state: Int, networkType: Int) {
        super.onDataConnectionStateChanged(state, networkType)
        when (kind) {
            2 -> {
                val listener = this.value as DataCollectorSystemListener
                val collector = listener.dataCollector
                // Nothing is forwarded while dataCollector is null; otherwise the cell location
                // refresh always comes before the callback.
                if (collector != null) {
                    collector.refreshCellLocation()
                    listener.dataCollector.callbackDataConnectionStateChanged(state, networkType)
                }
            }
            else -> {}
        }
    }

    override fun onServiceStateChanged(serviceState: ServiceState?) {
        super.onServiceStateChanged(serviceState)
        when (kind) {
            2 -> {
                val collector = (this.value as DataCollectorSystemListener).dataCollector
                if (collector != null) {
                    collector.refreshCellLocation()
                    // Both the refresh and the callback run only after the null check, and
                    // serviceState is passed on as received, possibly null.
                    val listener = this.value as DataCollectorSystemListener
                    listener.dataCollector.callbackServiceStateChanged(serviceState)
                }
            }
            else -> {}
        }
    }
}
