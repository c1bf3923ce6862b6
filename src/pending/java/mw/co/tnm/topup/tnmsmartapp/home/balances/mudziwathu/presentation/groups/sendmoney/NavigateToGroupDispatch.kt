/*
 * Click callback that sends a ConfirmSendMoneyAction whose success handler is a
 * NavigateToGroupClick built from the held context, state and navigation controller.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import android.content.Context
import androidx.navigation.NavHostController

internal class NavigateToGroupDispatch(
    event: (SendMoneyEvent) -> Unit,
    context: Context,
    state: SendMoneyState,
    navHostController: NavHostController
) : () -> Unit {
    private val event = event
    private val context = context
    private val state = state
    private val navHostController = navHostController

    override fun invoke() {
        val event: (SendMoneyEvent) -> Unit = event
        // A fresh NavigateToGroupClick is built on each click from the same held context, state
        // and controller.
        val onSuccess = NavigateToGroupClick(
            context,
            state,
            navHostController
        )
        val action = ConfirmSendMoneyAction(
            onSuccess
        )
        event.invoke(action)
    }

}
