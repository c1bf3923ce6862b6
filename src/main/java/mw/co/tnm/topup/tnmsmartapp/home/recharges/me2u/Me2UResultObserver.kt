/*
 * Handles a posted value by the mode chosen at construction: mode 0 takes a TransData, saves its
 * transaction id and opens the Me2U confirmation screen, and any other mode shows a String as a
 * message.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u

import android.content.Intent
import android.content.SharedPreferences
import androidx.lifecycle.Observer
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.data.models.TransData

class Me2UResultObserver(private val activity: Me2UActivity, private val mode:Int): Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(mode){
            0 ->{
                // The cast throws on null or on another type, so the observer's source must match
                // its mode.
                val data = it as TransData
                activity.progressDialog?.dismiss()
                val txnId = data.transactionId

                // When preferences are null the id is skipped without error.
                val editor: SharedPreferences.Editor? = SmartApp.preferences?.edit()
                editor?.putString("ME2U", txnId)
                editor?.apply()

                val intent = Intent(activity, ConfirmMe2uActivity::class.java)
                intent.putExtra("phone", activity.binding.phoneEditText.text.toString())
                intent.putExtra("amount", activity.binding.amountEditText.text.toString())
                activity.startActivity(intent)
            }
            else ->{
                val data = it as String
                activity.progressDialog?.dismiss()
                activity.showMessage(data)
            }
        }
    }
}
