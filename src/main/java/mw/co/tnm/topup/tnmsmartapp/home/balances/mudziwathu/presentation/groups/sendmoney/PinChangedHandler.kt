/*
 * Forwards each PIN text change, unchanged, as a SetPin event through the event callback.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

internal class PinChangedHandler(
    event: (SendMoneyEvent) -> Unit
) : (String) -> Unit {
    private val event = event

    override fun invoke(pin: String) {
        event
            .invoke(
                SetPin(
                    pin
                )
            )
    }
}
