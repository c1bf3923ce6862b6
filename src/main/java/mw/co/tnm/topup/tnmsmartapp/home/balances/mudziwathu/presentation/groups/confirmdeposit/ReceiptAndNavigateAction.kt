package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit

import android.content.Context
import android.content.Intent
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.ReceiptActivity

/**
 * On every call the receipt screen is started first, then the group screen below comes back.
 */
internal class ReceiptAndNavigateAction(
    private val context: Context,
    private val navHostController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        val receiptIntent = Intent(context, ReceiptActivity::class.java);
        receiptIntent.putExtra("ACCOUNT_NAME", "Account Name");
        receiptIntent.putExtra("BACK_STACK", "Mudzi Wathu");
        context.startActivity(receiptIntent);

        // Back to the group screen below, by its route pattern group/{group-name}/{group-code}
        val routeArgs = arrayOf("{group-name}", "{group-code}")
        val routeBuilder = StringBuilder("group")
        // The loop bound 2 must match the size of routeArgs, or indexing goes out of range.
        for (index in 0 until 2) {
            routeBuilder.append("/" + routeArgs[index])
        }
        val route = routeBuilder.toString()
        navHostController.popBackStack(route, false)
    }
}
