/*
 * Success callback that opens ReceiptActivity with the destination account name, then pops the
 * navigation back stack down to the group screen.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import android.content.Context
import android.content.Intent
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.ReceiptActivity

internal class NavigateToGroupClick(
    context: Context,
    state: SendMoneyState,
    navHostController: NavHostController
) : () -> Unit {
    private val context = context
    private val state = state
    private val navHostController = navHostController

    override fun invoke() {
        val context: Context = context
        val intent = Intent(context, ReceiptActivity::class.java)
        val accountName = state.destinationAccountName
        intent.putExtra("ACCOUNT_NAME", accountName)
        intent.putExtra("BACK_STACK", "Mudzi Wathu")
        context.startActivity(intent)
        // Route pattern of the group screen: "group/{group-name}/{group-code}"
        // Back to the group screen below by that pattern, as ReceiptAndNavigateAction does
        buildString {
            append("group")
            arrayOf("{group-name}", "{group-code}").forEach { append("/$it") }
        }
            .also {
                // Passing false keeps the group screen on the stack and removes only the entries
                // above it. If no entry has that route, popBackStack returns false and nothing is
                // popped, and this code ignores that return value.
                navHostController.popBackStack(
                    it, false
                )
            }
    }
}
