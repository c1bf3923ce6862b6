/*
 * Shows the outcome of the beneficiary confirmation. Both paths first dismiss the progress dialog
 * that the code submission stored on the activity.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing

import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.b_2

// mode 0 reports a successful confirmation, any other value shows an error message
class ConfirmBeneficiaryObserver(val activity: ConfirmBeneficiaryActivity, val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (mode == 0) {
            activity.dialog?.dismiss()
            val successDialog = b_2(activity)
            b_2.b(successDialog, "Beneficiary added successfully")
            successDialog.a()
            b_2.d(successDialog, null, "Okay", { activity.finish() }, 1)
            successDialog.show()
        } else {
            // Any mode other than 0 expects the value to be a String message.
            val message = value as String
            activity.dialog?.dismiss()
            activity.showMessage(message)
        }
    }
}
