/*
 * Wraps each destination string in SetDestination and hands it to the event callback, behaving
 * exactly as DestinationChangedHandler does.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

internal class DestinationTextHandler(
    event: (SendMoneyEvent) -> Unit
) : (String) -> Unit {
    private val event = event

    override fun invoke(destination: String) {
        event
            .invoke(
                SetDestination(
                    destination
                )
            )
    }
}
