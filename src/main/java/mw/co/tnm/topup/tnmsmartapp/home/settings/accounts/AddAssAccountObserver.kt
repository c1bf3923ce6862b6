/*
 * Reacts to the result of adding an associated account. Type 0 receives TransData, saves its
 * transaction id and opens ConfirmAccountActivity; any other type receives an error string and
 * shows it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.accounts

import android.content.Intent
import androidx.lifecycle.Observer
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.data.models.TransData

class AddAssAccountObserver (private val activity: AddAssAccountActivity, private val type:Int): Observer<Any?> {

    override fun onChanged(value: Any?) {

        when (type) {

            0 -> {
                val response = value as TransData
                activity.dialog?.dismiss()

                val transactionId = response.transactionId
                // Saved under ASS_ACCOUNTS for the verify step in AccountsClickListener; if
                // preferences are null nothing is stored, and that step later skips verify.
                val editor = SmartApp.preferences?.edit()
                editor?.putString("ASS_ACCOUNTS", transactionId)
                editor?.apply()

                val intent = Intent(activity, ConfirmAccountActivity::class.java)
                activity.startActivity(intent)

            }

            else -> {
                val error = value as String
                activity.dialog?.dismiss()
                activity.showMessage(error)
            }

        }
    }
}
