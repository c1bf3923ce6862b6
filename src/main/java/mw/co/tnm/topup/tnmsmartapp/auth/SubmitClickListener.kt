/*
 * A click handler shared by three authentication screens, where the integer given at construction
 * picks both the activity type that host is cast to and the submit path that runs. Index 0 checks
 * an ID number and calls verifyId, index 1 checks the new PIN against its confirmation and calls
 * newPin, and any other index reads a PIN and calls pin. A failed check sets an error on the field
 * and returns before any dialog or view-model call. Otherwise a spinner dialog is shown and stored
 * on the activity's dialog field.
 */
package mw.co.tnm.topup.tnmsmartapp.auth

import android.app.AlertDialog
import android.view.View
import dmax.dialog.SpotsDialog
import androidx.appcompat.app.AppCompatActivity

class SubmitClickListener(
    private val host: AppCompatActivity, id: Int
) :
    View.OnClickListener {
    /**
     * Each branch casts host, so the host's class must match this index or onClick throws
     * ClassCastException.
     */
    private val id = id
    override fun onClick(view: View?) {
        // The index picks which screen's submit action this listener performs
        when (id) {
            0 -> {
                val mActivity = host as IdVerificationActivity
                val idNumber = mActivity.binding.inputIdNumber.text.toString()
                if (idNumber.isEmpty()) {
                    mActivity.binding.idNumberLayout.error = "Please enter ID number"
                    return
                }
                // In this branch the request starts before the spinner is shown; the other two
                // show the spinner first.
                mActivity.viewModel.verifyId(idNumber)
                val dialog: AlertDialog = SpotsDialog.Builder()
                    .setContext(mActivity)

                    .setMessage("Verifying...")
                    .build()
                dialog.show()
                // Handing the dialog to the activity keeps a reference to it after onClick
                // returns.
                mActivity.dialog = dialog
            }
            1 -> {
                val mActivity = host as NewPasswordActivity
                val password: String = mActivity.binding.newPassword.text.toString()
                val confirmPassword: String = mActivity.binding.confirmPassword.text.toString()
                // Only lengths above six are rejected: "1234567" fails here, while "" or "12" go
                // on to the match check.
                if (password.length > 6) {
                    mActivity.binding.newPassword.error = "Please enter valid pin"
                    return
                }
                // This runs only after the length check, so an over-long PIN is reported on the
                // first field even when the two entries also differ.
                if (password != confirmPassword) {
                    mActivity.binding.confirmPassword.error = "PIN not matching"
                    return
                }

                val dialog: AlertDialog = SpotsDialog.Builder()
                    .setContext(mActivity)
                    .setMessage("Logging in...")
                    .build()
                dialog.show()
                mActivity.dialog = dialog

                mActivity.viewModel.newPin()

            }
            else -> {
                // Any index other than 0 or 1 lands here, so such a listener needs a PinActivity
                // host.
                val mActivity = host as PinActivity
                val password = mActivity.binding.pin.text.toString()
                if (password.length > 6) {
                    mActivity.binding.pin.error = "Please enter valid pin"
                    return
                }

                val dialog: AlertDialog = SpotsDialog.Builder()
                    .setContext(mActivity)
                    .setMessage("Logging in...")
                    .build()
                dialog.show()
                mActivity.dialog = dialog

                mActivity.viewModel.pin(password)
            }
        }
    }
}
