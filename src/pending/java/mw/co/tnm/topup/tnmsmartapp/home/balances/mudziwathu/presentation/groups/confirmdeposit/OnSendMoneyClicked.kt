/*
 * Keyboard-action handler that does not read its t_2 argument. It sends one SendMoneyEvent with
 * the captured state's PIN, group code and amount plus a new OpenReceiptAction. Unlike
 * OnGroupSendAction, the action it passes only opens the receipt and leaves the back stack alone.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit

import android.content.Context
import androidx.compose.foundation.text.t_2
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositState
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.SendMoneyEvent

internal class OnSendMoneyClicked(
    private val event: Function1<GroupDepositEvent, Unit>,
    private val state: GroupDepositState,
    private val context: Context
) : Function1<t_2, Unit> {
    override fun invoke(it: t_2) {
        val onSendAction = OpenReceiptAction(context);
        event(
            SendMoneyEvent(state.mpambaPin, state.groupCode, state.amount, onSendAction)
        )
    }
}
