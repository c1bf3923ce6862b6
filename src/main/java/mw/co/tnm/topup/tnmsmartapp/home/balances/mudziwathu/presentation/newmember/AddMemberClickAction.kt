/*
 * Click handler for the Add button: each call reads the current pin and role holders and the
 * captured state's phone number, then sends one AddMember event.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

import androidx.compose.runtime.MutableState

class AddMemberClickAction(
    private val event: (NewMemberAction) -> Unit,
    private val pin: MutableState<String>,
    private val code: String?,
    private val state: AddMemberState,
    private val memberRole: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        event(
            AddMember(
                pin = pin.value,
                code = code!!,
                msisdn = state.phoneNumber,
                memberRoleCpsCode = memberRole.value
            )
        )
    }
}
