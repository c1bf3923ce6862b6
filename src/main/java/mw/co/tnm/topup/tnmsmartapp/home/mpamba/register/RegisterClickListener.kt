/*
 * Validates the two PIN fields when the register button is clicked. If both hold the same four
 * characters, it shows a progress dialog and asks the activity's view model to register with that
 * PIN. The dialog is stored on the activity so the result observer can dismiss it later. Empty or
 * mismatched fields only get error text on their input layouts, and nothing is sent.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.register

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import dmax.dialog.SpotsDialog
import app.cache.holder.MultiPurposeHolder
import mw.co.tnm.topup.tnmsmartapp.R

class RegisterClickListener(private val activity: RegisterMpambaActivity,private val binding : MultiPurposeHolder): View.OnClickListener {
    override fun onClick(view: View) {
        val length1 =  (binding.fourth as EditText).text.toString().length
        val mpambaInputLayout = binding.sixth as TextInputLayout
        val mpambaConfirmInputLayout = binding.fifth as TextInputLayout
        val edittext =  (binding.status as EditText).text.toString().length
        val pin_ed_TXT = binding.fourth as EditText

        if (length1 != 0 && edittext != 0) {
            // Both bounds together demand exactly four characters; "123" and "12345" both fall to
            // the else branch with the four-digit error, and the characters are not checked to be
            // digits.
            if (pin_ed_TXT.text.length >= 4 && pin_ed_TXT.text.length <= 4) {
                // On a mismatch both layouts get the same error and no request is made.
                if (pin_ed_TXT.text.toString() != (binding.status as EditText).text.toString()) {
                    mpambaConfirmInputLayout.error = activity.getString(R.string.err_pin_doesnt_match)

                    mpambaInputLayout.error = activity.getString(R.string.err_pin_doesnt_match)

                } else {
                    val pin = pin_ed_TXT.text.toString()

                    val dialog: AlertDialog = SpotsDialog.Builder().setContext(activity)
                        .setMessage("Registering Mpamba")
                        .build()
                    dialog.show()
                    // Kept on the activity because RegisterStateObserver dismisses this dialog
                    // once the view model reports success or failure.
                    activity.pinDialog = dialog

                    activity.viewModel.registerMpamba(pin)


                }
            } else {
                (activity.binding.sixth as TextInputLayout).error = "Please enter a 4 digit pin"
            }
        } else {

            // Reached when either field is empty; each empty field gets its own error, so both can
            // be flagged at once.
            if (pin_ed_TXT.text.toString().length == 0) {
                mpambaInputLayout.error = "Enter pin"
            }

            if ((binding.status as EditText).text.toString().length == 0) {
                mpambaConfirmInputLayout.error = "Enter pin to confirm"
            }
        }
    }

}
