/*
 * Button handler that sends one SendMoneyEvent built from the captured state's PIN, group code and
 * amount. The event's last argument is a new ReceiptAndNavigateAction, which opens the receipt and
 * then pops back to the group route. When that action runs depends on whoever handles the event.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit

import android.content.Context
import androidx.navigation.z_2
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositState
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.SendMoneyEvent

internal class OnGroupSendAction(
    private val event: Function1<GroupDepositEvent, Unit>,
    private val state: GroupDepositState,
    private val context: Context,
    private val navHostController: z_2
) : Function0<Unit> {
    override fun invoke() {
        val onSendAction = ReceiptAndNavigateAction(context, navHostController);

        event(
            SendMoneyEvent(state.mpambaPin, state.groupCode, state.amount, onSendAction)
        )
    }
}
