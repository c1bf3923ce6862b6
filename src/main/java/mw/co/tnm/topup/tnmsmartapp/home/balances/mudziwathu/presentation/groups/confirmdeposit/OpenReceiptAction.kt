/*
 * Opens ReceiptActivity from the held Context on each invoke. It passes fixed text extras for
 * ACCOUNT_NAME and BACK_STACK, and does no navigation of its own.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit

import android.content.Context
import android.content.Intent
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.ReceiptActivity

internal class OpenReceiptAction(
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        val receiptIntent = Intent(context, ReceiptActivity::class.java);
        receiptIntent.putExtra("ACCOUNT_NAME", "Account Name");
        receiptIntent.putExtra("BACK_STACK", "Mudzi Wathu");
        context.startActivity(receiptIntent);
    }
}
