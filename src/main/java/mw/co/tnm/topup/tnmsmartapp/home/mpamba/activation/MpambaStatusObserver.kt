/*
 * Handles a status string from the activation view model. It first dismisses the activity's
 * progress dialog, if there is one, and then shows the string. For a success (kind 0), the
 * activity finishes when the message's callback runs.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.activation

import androidx.lifecycle.Observer

// kind 0 observes a successful activation, any other kind observes an error message
class MpambaStatusObserver(private val activity: ActivateMpambaActivity, private val kind: Int): Observer<String> {
    override fun onChanged(response: String) {
        when (kind) {
            0 -> {
                activity.progressDialog?.dismiss()
                activity.showMessage(response) {
                    activity.finish()
                }
            }
            else -> {
                activity.progressDialog?.dismiss()
                activity.showMessage(response)
            }
        }
    }
}
