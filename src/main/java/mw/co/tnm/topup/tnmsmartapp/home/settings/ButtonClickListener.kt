package mw.co.tnm.topup.tnmsmartapp.home.settings

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity

/**
 * Callers pass 0 or 1 for the two change flows; any other variant takes the set-PIN path, and each
 * path casts activity to its own screen type, so a mismatch throws ClassCastException on the first
 * click.
 */
class ButtonClickListener(private val activity: BaseActivity, private val variant: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {

        when (variant) {

            VARIANT_CHANGE_MPAMBA_PIN -> {

                var currentPin =
                    (activity as ChangeMpambaPinActivity).binding.currentPinInput.text.toString()
                var newPin = activity.binding.newPinInput.text.toString()
                var confirmPin = activity.binding.confirmPinInput.text.toString()

                // Checks run in order and only the first failure sets an error. For example, new
                // "123" and confirm "1234" reports the minimum length, not the mismatch.
                if (currentPin.isEmpty()) {

                    activity.binding.currentPinLayout.error = "Enter current PIN"

                } else if (newPin.isEmpty()) {

                    activity.binding.newPinLayout.error = "Enter new PIN"

                } else if (confirmPin.isEmpty()) {

                    activity.binding.confirmPinLayout.error = "Confirm new PIN"

                } else if (newPin.length < 4) {

                    activity.binding.newPinLayout.error = "Enter minimum 4 digits"

                } else if (newPin != confirmPin) {

                    activity.binding.confirmPinLayout.error = "New PIN not matching"
                    return

                } else {

                    // The request is started before the progress dialog is built, so the dialog
                    // only appears once the call has been made.
                    activity.viewModelLazy.value.changePassword(currentPin, newPin)
                    val dialog = SpotsDialog.Builder().setContext(activity).setMessage("Changing PIN...").build()
                    dialog.show()
                    // The dialog is kept on the activity because this listener holds no reference
                    // to it after onClick returns.
                    activity.alertDialog = dialog

                }

            }

            VARIANT_CHANGE_PASSWORD -> {

                var currentPin = (activity as ChangePasswordActivity).binding.currentPinInput.text.toString()
                var newPin = activity.binding.newPinInput.text.toString()
                var confirmPin = activity.binding.confirmPinInput.text.toString()

                if (currentPin.isEmpty()) {

                    activity.binding.currentPinLayout.error = "Enter current PIN"

                } else if (newPin.isEmpty()) {

                    activity.binding.newPinLayout.error = "Enter new PIN"

                } else if (confirmPin.isEmpty()) {

                    activity.binding.confirmPinLayout.error = "Confirm new PIN"

                } else if (newPin.length < 6) {

                    activity.binding.newPinLayout.error = "Enter minimum 6 digits"

                } else if (newPin != confirmPin) {

                    activity.binding.confirmPinLayout.error = "New PIN not matching"
                    return

                } else {

                    activity.viewModelLazy.value.changePassword(currentPin, newPin)
                    val dialog = SpotsDialog.Builder().setContext(activity).setMessage("Changing password...").build()
                    dialog.show()
                    activity.alertDialog = dialog

                }

            }

            else -> {

                // Both bindings are cast to the concrete widget types, so a layout that uses other
                // view classes throws here.
                var pin = ((activity as SetMpambaPinActivity).binding.pinInput as EditText).text.toString()
                var confirmPin = (activity.binding.confirmInput as EditText).text.toString()

                if (pin.isEmpty()) {

                    (activity.binding.pinLayout as TextInputLayout).error = "Please enter PIN"

                } else if (confirmPin.isEmpty()) {

                    (activity.binding.confirmLayout as TextInputLayout).error = "Please confirm PIN"

                } else if (pin.length < 4) {

                    (activity.binding.pinLayout as TextInputLayout).error = "Please enter minimum 4 digits"

                } else if (pin == confirmPin) {

                    activity.viewModel.setPin(pin)
                    val dialog = SpotsDialog.Builder().setContext(activity).setMessage("Setting PIN...").build()
                    dialog.show()
                    activity.alertDialog = dialog

                } else {

                    (activity.binding.confirmLayout as TextInputLayout).error = "PIN not matching"

                }

            }

        }

    }

    companion object {

        /**
         * These constants are private, so other classes cannot reference them and must pass the
         * matching literal values.
         */
        private val VARIANT_CHANGE_MPAMBA_PIN = 0
        private val VARIANT_CHANGE_PASSWORD = 1

    }

}
