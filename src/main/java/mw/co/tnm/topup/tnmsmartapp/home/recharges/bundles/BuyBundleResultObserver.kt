/*
 * Reacts to a purchase result string by first dismissing the buying dialog. Kind 0 treats the
 * string as a success and any other kind as a plain message.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles

import androidx.lifecycle.Observer
import mw.co.tnm.topup.tnmsmartapp.MainActivity

class BuyBundleResultObserver(
        private val activity: BuyBundleActivity,
        private val kind: Int
) : Observer<String> {
    override fun onChanged(buyBundleResult: String) {
        when(kind) {
            0 -> {
                activity.progressDialog?.dismiss()
                // Clears the usages cached on MainActivity's companion after a successful
                // purchase.
                MainActivity.Companion.usages = null
                activity.showSuccessMessage(buyBundleResult)
            }
            else -> {
                activity.progressDialog?.dismiss()
                activity.showMessage(buyBundleResult)
            }
        }
    }
}
