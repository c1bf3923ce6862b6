/*
 * Click callback that reads the PIN, destination and amount from the send-money state and
 * dispatches a validation event. It chooses a member transfer or a group transfer by
 * state.isMemberTransfer.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

internal class SendMoneyClick(
    state: SendMoneyState,
    groupCode: String?,
    event: (SendMoneyEvent) -> Unit
) : () -> Unit {
    private val state = state
    private val groupCode = groupCode
    private val event = event

    override fun invoke() {
        // When groupCode is null, neither branch dispatches anything and the click is dropped.
        // Both events carry the same four values in the order pin, code, destination, amount.
        if (state.isMemberTransfer) {
            groupCode?.let { code: String ->
                val pin: String = state.pin
                val destination: String = state.destination
                val amount: String = state.amount

                val action = ValidateSendMoneyToGroupMember(
                    pin,
                    code,
                    destination,
                    amount
                )
                event(action)
            }
        } else {
            groupCode?.let { code: String ->
                val pin: String = state.pin
                val destination: String = state.destination
                val amount: String = state.amount

                val action = ValidateSendMoneyToGroup(
                    pin,
                    code,
                    destination,
                    amount
                )
                event(action)
            }
        }
    }
}
