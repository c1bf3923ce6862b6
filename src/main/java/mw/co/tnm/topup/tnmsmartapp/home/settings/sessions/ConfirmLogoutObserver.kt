/*
 * Closes the logout-confirmation screen's progress dialog whenever the observed string changes.
 * Kind 0 also reports the logout.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.sessions

import androidx.lifecycle.Observer
import mw.co.tnm.topup.tnmsmartapp.R

// kind 0: logout succeeded, otherwise: only close the progress dialog
class ConfirmLogoutObserver(val activity: ConfirmSessionLogoutActivity, val kind: Int): Observer<String> {
    override fun onChanged(value: String) {
        when (kind) {
            0 -> {
                activity.progressDialog?.dismiss()
                // The emitted string is not used here. The text comes from the successful_logout
                // resource, filled in with the activity's phoneNumber.
                val message =  activity.getString(R.string.successful_logout, activity.phoneNumber)
                activity.showMessage(message, LogoutSuccessCallback(activity))
            } else -> {
                activity.progressDialog?.dismiss()
            }
        }
    }
}
