/*
 * Wraps an event sink as a no-argument function that sends SendMoneyAction.First on every call.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

internal class SendMoneyFirstAction(
    private val event: (SendMoneyEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        event(SendMoneyAction.First)
    }
}
