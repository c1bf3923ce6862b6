/*
 * Click callback that sends a Goto event for the send-money details screen through the event
 * callback.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

internal class OpenSendDetailsClick(
    event: (SendMoneyEvent) -> Unit
) : () -> Unit {
    private val event = event

    override fun invoke() {
        event.invoke(Goto(Screen.SEND_MONEY_DETAILS))
    }
}
