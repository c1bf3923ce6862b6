/*
 * Holds three observers for the OTP removal screen. Each one dismisses verifyingDialog. The first
 * shows a message whose close action reopens the SIM swap list. The second starts the SMS User
 * Consent flow so the incoming OTP text can be captured. The third shows an error and leaves the
 * user on the screen to retry.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.simswaps

import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.phone.SmsRetriever
import mw.co.tnm.topup.tnmsmartapp.data.StatusOnlyResponse

class RemoveOtpObserver(
    private val target: RemoveBrineLorOTPVerificationActivity
) : Observer<String> {
    /**
     * Closing the message opens the SIM swap list again (NavigateToBrineLorAction).
     */
    override fun onChanged(message: String) {
        target.run {
            verifyingDialog?.dismiss()
            showMessage(message, NavigateToBrineLorAction(this))
        }
    }
}

class RemoveOtpSuccessObserver(
    private val target: RemoveBrineLorOTPVerificationActivity
) : Observer<Any> {
    override fun onChanged(response: Any) {
        target.run {
            verifyingDialog?.dismiss()


            // This asks Play services to watch for one incoming SMS from the given sender and to
            // prompt the user before sharing it with the app.
            SmsRetriever.getClient(this).startSmsUserConsent("201")
        }

    }
}

class RemoveOtpErrorObserver(
    private val target: RemoveBrineLorOTPVerificationActivity
) : Observer<String> {
    override fun onChanged(message: String) {
        target.run {
            // No close action is passed, so the user stays on the OTP screen after the error.
            showMessage(message)
            verifyingDialog?.dismiss()
        }
    }
}
