/*
 * Handles results posted to the wallet confirmation screen in the same way as the transfer
 * observer, but takes the account name from the accountName field. Tag 0 stores the Data value on
 * ConfirmPayActivity, opens the receipt and finishes, while other tags show the value as a
 * message.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers

import android.content.Intent
import androidx.lifecycle.Observer
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Data
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.ReceiptActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.ConfirmPayActivity

class ConfirmWalletObserver(
    val activty:ConfirmWalletActivity,
    val type:Int,
):Observer<Any> {
    override fun onChanged(value: Any) {
        when(type){
            0->{
                value as Data
                with(activty){
                    dialog?.dismiss()
                    // This is set before startActivity, so the field already holds this payment
                    // when the receipt screen starts.
                    ConfirmPayActivity.paymentData = value
                    val intent = Intent(
                        this,
                        ReceiptActivity::class.java
                    )
                    intent.putExtra(
                        "ACCOUNT_NAME",
                        binding.accountName.text
                    )
                    startActivity(intent)
                    finish()
                }
            }
            else->{
                value as String
                with(activty){
                    dialog?.dismiss()
                    showMessage(value)
                }
            }
        }
    }
}
