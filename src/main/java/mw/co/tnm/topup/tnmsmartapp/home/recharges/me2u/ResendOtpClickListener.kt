/*
 * Requests a fresh verification code on the Me2U confirmation screen. With a transaction id it
 * restarts the countdown and calls resendOtp, and without one it shows a message.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u

import android.view.View
import mw.co.tnm.topup.tnmsmartapp.BaseActivity

class ResendOtpClickListener(activity: ConfirmMe2uActivity, transactionId: String?) : View.OnClickListener {

    private val activity = activity
    private val transactionId = transactionId


    override fun onClick(v: View?) {
        activity.apply {
            loadingDialog = BaseActivity.showLoadingDialog(this, "Resending verification code")

            transactionId?.apply {
                // Cancelling first makes start run the countdown from its full length.
                countDownTimer.cancel()
                countDownTimer.start()

                activity.me2uViewModel.resendOtp(this)

            } ?: kotlin.run {
                showMessage("No transaction ID available")
            }
        }
    }
}
