/*
 * Routes each observed value to AddBeneficiaryActivity according to the kind fixed at
 * construction, not according to the value's type. Each branch first dismisses the progress
 * dialog. It then fills in bundles, passes a transaction on to the confirmation screen, or shows
 * an error text.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing

import android.content.Intent
import androidx.lifecycle.Observer
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.data.models.TransData
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Subscriber

class BeneficiaryObserver(private val activity: AddBeneficiaryActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when(kind){
            0 -> {
            // Kind 0 accepts null: a null subscriber, or one without balances, passes null to
            // populateBundles.
            val subscriber = data as Subscriber?
            activity.progressDialog?.dismiss()
            activity.populateBundles(subscriber?.balances?.bundles)
            }
            1->{
               data as TransData
                activity.progressDialog?.dismiss()
                val transactionId = data.transactionId
                val preferences = SmartApp.preferences
                // ConfirmBeneficiaryActivity reads this key back as the transaction id it
                // validates the OTP against.
                preferences?.edit()?.putString("BUNDLE_SHARING", transactionId)?.apply()
                val openNextActivity =
                    Intent(activity, ConfirmBeneficiaryActivity::class.java)
                openNextActivity.putExtra("phone",activity.binding.phoneInput.text.toString())
                activity.startActivity(openNextActivity)
            }
            else ->{
               data as String
                activity.progressDialog?.dismiss()
                activity.showMessage(data)
            }
        }

    }
}
