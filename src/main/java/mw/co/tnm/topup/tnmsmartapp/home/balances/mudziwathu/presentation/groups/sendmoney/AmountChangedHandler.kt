/*
 * Turns each amount text change into a SetAmount event and passes it, with the text unchanged, to
 * the event callback.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

internal class AmountChangedHandler(
    event: (SendMoneyEvent) -> Unit
) : (String) -> Unit {
    private val event = event

    override fun invoke(amount: String) {
        event
            .invoke(
                SetAmount(
                    amount
                )
            )
    }
}
