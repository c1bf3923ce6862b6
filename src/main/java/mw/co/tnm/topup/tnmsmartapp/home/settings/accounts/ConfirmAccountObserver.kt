/*
 * Reacts to the verification result. Type 0 ignores the value, closes the progress dialog and
 * shows a success dialog whose Okay button runs accountAddedCallback; any other type shows the
 * error string it receives.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.accounts

import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog

class ConfirmAccountObserver (private val activity:ConfirmAccountActivity, private val type:Int): Observer<Any?> {

    override fun onChanged(value: Any?) {

        when (type) {

            0 -> {
                activity.progressDialog?.dismiss()
                MaterialDialog(activity).title(null, "Associated Account").message(null, "Account added successfully").positiveButton(null, "Okay", accountAddedCallback(activity)).show()
            }

            else -> {
                val error = value as String
                activity.progressDialog?.dismiss()
                activity.showMessage(error)
            }
        }
    }
}
