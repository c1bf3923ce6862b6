package mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw

import androidx.lifecycle.Observer
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.TopUpActivity

/**
 * One observer class for several screens; the tag says which stream of which screen it watches.
 * 4 is the top-up result and 8 the top-up error: either closes the "Recharging..." dialog and shows
 * the server's message.
 */
class TaggedObserver(private val tag: Int, private val target: Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (tag) {
            4, 8 -> {
                val activity = target as TopUpActivity
                activity.dialog?.dismiss()
                activity.showMessage(value as String)
            }
        }
    }
}
