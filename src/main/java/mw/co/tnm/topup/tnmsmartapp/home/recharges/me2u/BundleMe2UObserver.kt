/*
 * Routes each value from the observed source to the bundle-sharing screen by its runtime type. A
 * Subscriber fills the bundle list, a TransData opens the confirmation screen and a String is
 * shown as a message. Each branch first closes the progressDialog that Me2UBundleClickListener
 * stored before sending its request.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u

import android.content.Intent
import androidx.lifecycle.Observer
import mw.co.tnm.topup.tnmsmartapp.data.models.TransData
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Subscriber

class BundleMe2UObserver(activity: BundleMe2UActivity) : Observer<Any?> {

    private val activity = activity

    override fun onChanged(p0: Any?) {
        this.activity.apply {
            when (p0) {
                is Subscriber -> {
                    progressDialog?.dismiss()
                    showBundles(p0.balances.bundles)
                }

                is TransData -> {
                    progressDialog?.dismiss()

                    val intent = Intent(this, ConfirmBundleMe2uActivity::class.java)
                    intent.putExtra("phone", binding.phoneEditText.text.toString())
                    // Me2UBundleClickListener reads this transaction_id extra back when it asks
                    // for the OTP to be sent again.
                    intent.putExtra("transaction_id", p0.transactionId)

                    startActivity(intent)
                }

                is String -> {
                    progressDialog?.dismiss()
                    showMessage(p0!!)
                }
            }

        }
    }
}
