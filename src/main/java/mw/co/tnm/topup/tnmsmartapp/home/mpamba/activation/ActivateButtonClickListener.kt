/*
 * Checks the PIN and confirmation fields on the activation screen. When both fields hold the same
 * four characters, it shows a progress dialog, gives that dialog to the activity, and starts
 * activation through the view model. Problems are shown as errors on the text layouts. The dialog
 * stays open until the activity's status observer dismisses it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.activation

import mw.co.tnm.topup.tnmsmartapp.databinding.DebitCardBinding
import android.view.View
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.R

class ActivateButtonClickListener(private val activity: ActivateMpambaActivity, private val binding: DebitCardBinding): View.OnClickListener {
    override fun onClick(v: View) {
        val pinInput = binding.pinInput
        val pinLayout = binding.pinLayout
        val confirmInput = binding.confirmInput
        val confirmLayout = binding.confirmLayout

        // Empty fields get their own messages and skip the length and match checks, so an empty
        // PIN is never submitted.
        if (pinInput.text.toString().isEmpty() || confirmInput.text.toString().isEmpty()) {
            if (pinInput.text.toString().isEmpty()) {
                pinLayout.error = "Enter pin"
            }

            if (confirmInput.text.toString().isEmpty()) {
                confirmLayout.error = "Enter pin to confirm"
            }
        } else {
            var error = false

            // Only a length of exactly 4 passes, so "123" or "12345" is rejected. The activity
            // passes its own binding, so activity.binding.pinLayout is the same view as pinLayout.
            if (pinInput.text.length < 4 || pinInput.text.length > 4) {
                activity.binding.pinLayout.error = "Please enter a 4 digit pin"
                error = true
            }

            if (!error) {
                if (pinInput.text.toString() != confirmInput.text.toString()) {
                    confirmLayout.error = activity.getString(R.string.mpamba_error_pins_dont_match)
                    pinLayout.error = activity.getString(R.string.mpamba_error_pins_dont_match)
                } else {
                    val pin = binding.pinInput.text.toString()
                    val p = SpotsDialog.Builder()
                        .setContext(activity)
                        .setMessage("Activating Mpamba Account")
                        .build()
                    p.show()
                    // It is stored on the activity so that MpambaStatusObserver can dismiss it
                    // when a success or error value arrives.
                    activity.progressDialog = p
                    activity.viewModel.activateAccount(pin)
                }
            }
        }
    }
}
