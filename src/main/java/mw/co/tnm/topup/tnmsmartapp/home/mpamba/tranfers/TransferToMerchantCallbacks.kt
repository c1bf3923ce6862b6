/*
 * Serves the merchant transfer screen in two roles chosen per instance. As an activity result
 * callback it copies a picked account number into the account field. As a LiveData observer it
 * uses the kind given at construction to cast each update, then either opens the confirmation
 * screen or shows a message.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Validation
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PayDstvActivity

class TransferToMerchantCallbacks(val activity: TransferToMerchantActivity, val kind: Int) : ActivityResultCallback<ActivityResult>, Observer<Any> {
    override fun onActivityResult(o: ActivityResult) {
        if (o.resultCode == Activity.RESULT_OK) {
            // If the result carries no data or no ACCOUNT_NUMBER extra, toString on the null
            // String? yields the text "null", and that text is what gets set.
            activity.binding.accountNumber.setText(o.data?.getStringExtra("ACCOUNT_NUMBER").toString())
            activity.binding.accountNumber.setHint(o.data?.getStringExtra("ACCOUNT_NUMBER").toString())
        }
    }

    override fun onChanged(o: Any) {
        ActivityOnChanged(o, kind)
    }

    // Kind 1 observes validations; every other kind observes error messages.
    private fun ActivityOnChanged(o: Any, position: Int) {
        val activity = activity
        when (position) {
            1 -> {
                val validation: Validation = o as Validation
                // The validation reaches ConfirmTransferActivity through the static
                // PayDstvActivity.validation field. The intent only carries the description, read
                // from the form at this moment.
                PayDstvActivity.validation = validation
                val intent = Intent(activity, ConfirmTransferActivity::class.java)
                intent.putExtra("DESCRIPTION", activity.binding.description.text.toString())
                activity.startActivity(intent)
            }
            else -> {
                val message: String = o as String
                activity.showMessage(message)
            }
        }
    }
}
