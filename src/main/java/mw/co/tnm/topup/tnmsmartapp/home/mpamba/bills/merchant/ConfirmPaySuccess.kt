/*
 * Payment success callback that stores the returned Data, then opens ReceiptActivity.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import android.content.Context
import android.content.Intent

import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Data
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.ReceiptActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.ConfirmPayActivity

internal class ConfirmPaySuccess(
    private val context: Context
) : (Data) -> Unit {
    override fun invoke(it: Data) {
        // Set before startActivity, so the shared field holds this payment when the receipt screen
        // opens.
        ConfirmPayActivity.paymentData = it
        context.startActivity(Intent(context, ReceiptActivity::class.java))
    }
}
