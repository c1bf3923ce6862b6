/*
 * Handles results posted to the transfer confirmation screen, and both paths first dismiss the
 * sending dialog. Tag 0 treats the value as the finished payment: it stores it on
 * ConfirmPayActivity, opens the receipt with the account name shown here and finishes. Other tags
 * show the value as a message.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers

import android.content.Intent
import androidx.lifecycle.Observer
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Data
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.ReceiptActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.ConfirmPayActivity

class ConfirmTransferObserver(
    val activty:ConfirmTransferActivity,
    val type:Int,
):Observer<Any> {
    override fun onChanged(value: Any) {
        when(type){
            0->{
                // Throws if the value is not a Data, so tag 0 must only observe a source that
                // emits Data.
                value as Data
                with(activty){
                    dialog?.dismiss()
                    ConfirmPayActivity.paymentData = value
                    val intent = Intent(
                        this,
                        ReceiptActivity::class.java
                    )
                    intent.putExtra(
                        "ACCOUNT_NAME",
                        binding.nameText.text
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
