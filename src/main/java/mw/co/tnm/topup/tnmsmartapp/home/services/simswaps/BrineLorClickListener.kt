/*
 * Holds click listeners that act through the activity they wrap. One swaps the self-service screen
 * for ScanActivity. The other asks the view model to resend an OTP to the number from the
 * launching intent. It also shows a loading dialog, updates the hint text and restarts the
 * countdown, so the user must wait again before the next resend.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.simswaps

import android.content.Intent
import android.view.View
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R

class BrineLorClickListener(
    private val target: SelfBrineLorActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        target.run {
            startActivity(Intent(this.applicationContext, ScanActivity::class.java))
            // Finishing means back from the scanner does not return here.
            finish()
        }
    }
}

class ResendOtpClickListener(
    private val target: RemoveBrineLorOTPVerificationActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        target.run {
            verifyingDialog = BaseActivity.showLoadingDialog(this, "Requesting OTP ...")

            // If the extra is missing, toString() sends the text "null" as the number.
            viewModel.resendOtp(intent.getStringExtra("phone_number").toString())
            val resendOTPString = R.string.msg_otp_resend
            val resendText = getString(resendOTPString)
            binding.resendText.text = resendText
            //restart time
            countDownTimer.cancel()
            // Cancelling first keeps a single countdown, which then restarts from its full length.
            countDownTimer.start()
        }
    }
}
