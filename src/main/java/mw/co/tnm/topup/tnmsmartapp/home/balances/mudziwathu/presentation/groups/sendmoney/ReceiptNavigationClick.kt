/*
 * Click callback that opens ReceiptActivity and passes the destination account name and a
 * back-stack label as intent extras.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import android.content.Context
import android.content.Intent
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.ReceiptActivity

internal class ReceiptNavigationClick(
    context: Context,
    state: SendMoneyState
) : () -> Unit {
    private val context = context
    private val state = state

    /**
     * The account name is read from the state held since construction, not from anything passed at
     * click time, and the activity starts from the held context.
     */
    override fun invoke() {
        val context: Context = context
        val intent = Intent(context, ReceiptActivity::class.java)
        val accountName = state.destinationAccountName
        intent.putExtra("ACCOUNT_NAME", accountName)
        intent.putExtra("BACK_STACK", "Mudzi Wathu")
        context.startActivity(intent)
    }
}
