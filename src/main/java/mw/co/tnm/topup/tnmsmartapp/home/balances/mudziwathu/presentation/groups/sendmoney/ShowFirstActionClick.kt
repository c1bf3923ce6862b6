/*
 * Click callback that sends SendMoneyAction.First through the event callback and carries no data
 * from the screen.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

internal class ShowFirstActionClick(
    event: (SendMoneyEvent) -> Unit
) : () -> Unit {
    private val event = event

    override fun invoke() {
        event.invoke(SendMoneyAction.First)
    }
}
