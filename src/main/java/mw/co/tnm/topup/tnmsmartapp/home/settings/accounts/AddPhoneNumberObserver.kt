/*
 * Reacts to the result of registering a phone number. In both cases the progress dialog is
 * dismissed; type 0 then shows a message and opens AccountsActivity, and any other type shows the
 * error string it receives.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.accounts

import android.content.Intent
import androidx.lifecycle.Observer
import mw.co.tnm.topup.tnmsmartapp.data.models.TransData

class AddPhoneNumberObserver (private val activity:AddPhoneNumberActivity, private val type:Int): Observer<Any?> {

    override fun onChanged(value: Any?) {

        when (type) {

            0 -> {
                val response = value as TransData
                activity.dialog?.dismiss()
                activity.showMessage("This is a Message")
                val intent = Intent(activity, AccountsActivity::class.java)
                activity.startActivity(intent)
            }

            else -> {
                // Values for this type must be Strings, or the cast throws ClassCastException.
                val error = value as String
                activity.dialog?.dismiss()
                activity.showMessage(error)
            }
        }
    }
}
