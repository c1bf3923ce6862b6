package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositState
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.SendMoney

/**
 * Keyboard action for the PIN field. It sends the PIN, group code and amount, with opening the
 * receipt as the follow-up.
 */
internal class OnSendMoneyClicked(
    private val event: Function1<GroupDepositEvent, Unit>,
    private val state: GroupDepositState,
    private val context: Context
) : Function1<KeyboardActionScope, Unit> {
    /**
     * The KeyboardActionScope argument is ignored. All sent values come from the state captured at construction.
     */
    override fun invoke(it: KeyboardActionScope) {
        val onSendAction = OpenReceiptAction(context);
        event(
            SendMoney(state.mpambaPin, state.groupCode, state.amount, onSendAction)
        )
    }
}
