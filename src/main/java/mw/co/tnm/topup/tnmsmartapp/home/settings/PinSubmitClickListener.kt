package mw.co.tnm.topup.tnmsmartapp.home.settings

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import mw.co.tnm.topup.tnmsmartapp.R

/**
 * Submit button of a PIN form: reads the form's PIN fields from the button's screen, checks them
 * (entered, confirmed, at least 4 digits, matching), and hands valid input to onClickInternal.
 * The set-PIN form has no current-PIN field, so oldPin and oldPinLayout are null.
 */
abstract class PinSubmitClickListener : View.OnClickListener {

    abstract fun onClickInternal(
        oldPin: String?,
        pin: String?,
        confirmPin: String?,
        oldPinLayout: TextInputLayout?,
        pinLayout: TextInputLayout?,
        confirmPinLayout: TextInputLayout?
    )

    override fun onClick(view: View) {
        val root = view.rootView
        val pinLayout = root.findViewById<TextInputLayout>(R.id.pinLayout)
        val confirmPinLayout = root.findViewById<TextInputLayout>(R.id.confirmLayout)
        val pin = root.findViewById<EditText>(R.id.pinInput).text.toString()
        val confirmPin = root.findViewById<EditText>(R.id.confirmInput).text.toString()

        if (pin.isEmpty()) {
            pinLayout.error = "Please enter PIN"
        } else if (confirmPin.isEmpty()) {
            confirmPinLayout.error = "Please confirm PIN"
        } else if (pin.length < 4) {
            pinLayout.error = "Please enter minimum 4 digits"
        } else if (pin != confirmPin) {
            confirmPinLayout.error = "PIN not matching"
        } else {
            onClickInternal(null, pin, confirmPin, null, pinLayout, confirmPinLayout)
        }
    }
}
