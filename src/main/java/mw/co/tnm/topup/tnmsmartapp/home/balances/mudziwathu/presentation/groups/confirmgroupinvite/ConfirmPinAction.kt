/*
 * Sends ConfirmInviteEvent with pin.value, read at each click, and the code from the state
 * captured at construction.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite

import androidx.compose.runtime.MutableState

class ConfirmPinAction(
    private val event: (Any) -> Unit,
    private val state: ConfirmGroupInviteState,
    private val pin: MutableState<String>): Function0<Unit>{
    override fun invoke() {
        event(ConfirmInviteEvent(pin = pin.value, code = state.code))
    }
}
