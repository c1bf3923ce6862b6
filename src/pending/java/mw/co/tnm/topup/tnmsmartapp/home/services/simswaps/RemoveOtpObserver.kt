package mw.co.tnm.topup.tnmsmartapp.home.services.simswaps

import androidx.lifecycle.Observer
import com.google.android.gms.internal.mlkit_vision_barcode.E3_2
import mw.co.tnm.topup.tnmsmartapp.data.StatusOnlyResponse

class RemoveOtpObserver(
    private val target: RemoveBrineLorOTPVerificationActivity
) : Observer<String> {
    /**
     * The callback is empty, so closing the message does nothing further.
     */
    override fun onChanged(message: String) {
        target.run {
            verifyingDialog?.dismiss()
            showMessageWithCallback(message){}
        }
    }
}

class RemoveOtpSuccessObserver(
    private val target: RemoveBrineLorOTPVerificationActivity
) : Observer<StatusOnlyResponse> {
    /**
     * Only the dialog is dismissed; the response itself is never read.
     */
    override fun onChanged(response: StatusOnlyResponse) {
        target.run {
            verifyingDialog?.dismiss()


            E3_2.a(this).e("201")
        }

    }
}

class RemoveOtpErrorObserver(
    private val target: RemoveBrineLorOTPVerificationActivity
) : Observer<String> {
    /**
     * Errors go through showPhoneMessage, unlike the plain message observer above.
     */
    override fun onChanged(message: String) {
        target.run {
            showPhoneMessage(message)
            verifyingDialog?.dismiss()
        }
    }
}
