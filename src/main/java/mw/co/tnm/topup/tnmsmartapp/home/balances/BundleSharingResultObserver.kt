/*
 * Reacts to a bundle-sharing result on SingleBundleSharingActivity, with the constructor position
 * choosing how the value is read: TransData for position 0, a String message otherwise. Both
 * branches first dismiss the activity's alertDialog, and a null or mistyped value makes the cast
 * throw.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances

import android.content.Intent
import androidx.lifecycle.Observer
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.data.models.TransData
import mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing.ConfirmBeneficiaryActivity

class BundleSharingResultObserver(private val activity: SingleBundleSharingActivity,
                                  private val position: Int):
    Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(position) {
            0 -> {
                t as TransData
                activity.alertDialog?.dismiss()

                // The transaction id is stored under BUNDLE_SHARING with apply before
                // ConfirmBeneficiaryActivity starts; nothing is stored when preferences is null.
                val transactionId = t.transactionId
                val editor = SmartApp.preferences?.edit()
                editor?.putString("BUNDLE_SHARING", transactionId)
                editor?.apply()

                val intent = Intent(activity, ConfirmBeneficiaryActivity::class.java)
                activity.startActivity(intent)
            }
            else -> {
                t as String
                activity.alertDialog?.dismiss()
                activity.showMessage(t)
            }
        }
    }
}
