package app.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered by SimInfo.getInstance for the local "MccService.SIM_CARD_CHANGED_ACTION" broadcast:
 * a new SIM reruns the whole SIM setup. Any exception from the setup is swallowed.
 */
class ButtonClickListener(val kind: Int, val simInfo: SimInfo) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            simInfo.initialize(context)
        } catch (ignored: Exception) {
        }
    }
}
