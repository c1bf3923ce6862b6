package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositAction
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositState
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositViewModel
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.SendMoney

/**
 * The confirm-deposit screen's event handler (its caller hands it one (Any) -> Unit): Confirm sends
 * the validated deposit, then opens the receipt and goes back to the group; with an error shown the
 * same event dismisses it. Deposit events go to the view model unchanged.
 */
internal class ConfirmDepositEvents(
    private val viewModel: GroupDepositViewModel,
    private val state: State<GroupDepositState>,
    private val context: Context,
    private val navHostController: NavHostController,
) : (Any) -> Unit {
    override fun invoke(event: Any) {
        when {
            event !== ConfirmDepositEventObject -> viewModel.onEvent(event as GroupDepositEvent)
            state.value.errorMessage.isNotEmpty() -> viewModel.onEvent(GroupDepositAction.Second)
            else -> viewModel.onEvent(
                SendMoney(state.value.mpambaPin, state.value.groupCode, state.value.amount, ReceiptAndNavigateAction(context, navHostController))
            )
        }
    }
}
