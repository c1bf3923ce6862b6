/*
 * Handles results on the airtime confirmation screen, where the constructor's index chooses the
 * branch. Index 0 reports success, and 1 starts an SMS user-consent request with no sender filter
 * so an incoming code can be offered to the app. Any other index shows the emitted String.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u

import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.phone.SmsRetriever

class ConfirmMe2uObserver(activity: ConfirmMe2uActivity, index: Int) : Observer<Any?> {

    private val activity = activity
    private val index = index

    override fun onChanged(p0: Any?) {
        val message = p0 as String?
        this.activity.apply {
            when (index) {
                0 -> {
                    loadingDialog?.dismiss()
                    showMessage("Airtime sent successfully", AirtimeSentClickListener(this))
                }

                1 -> {
                    SmsRetriever.getClient(this).startSmsUserConsent(null)
                    loadingDialog?.dismiss()
                }

                else -> {
                    loadingDialog?.dismiss()
                    // On this branch the value must not be null.
                    showMessage(message!!)
                }
            }
        }
    }
}
