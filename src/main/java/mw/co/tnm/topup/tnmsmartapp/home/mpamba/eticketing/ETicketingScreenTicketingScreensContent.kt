/*
 * Maps the current ticketing flow step to its screen composable. Every screen gets the same event
 * sink and state, so each one can dispatch actions and read the shared flow data.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

import androidx.compose.runtime.Composable

import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens.ConfirmPaymentScreen
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens.PhoneNumberScreen
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens.TicketsScreen

internal class ETicketingScreenTicketingScreensContent(
    private val event: (ETicketingAction) -> Unit, private val state: ETicketingState
) {
    /**
     * Shows the step of the ticketing flow that matches [ticketingScreens].
     */
    @Composable
    operator fun invoke(ticketingScreens: TicketingScreens) {
        // Any value not listed here reaches the empty else branch, so nothing is drawn for it.
        when (ticketingScreens) {
            TicketingScreens.E_TICKETS_SCREEN -> {
                TicketsScreen(this.event, this.state)
            }

            TicketingScreens.PHONE_NUMBER_SCREEN -> {
                PhoneNumberScreen(this.event, this.state)
            }

            TicketingScreens.CONFIRM_SCREEN -> {
                ConfirmPaymentScreen(this.event, this.state)
            }

            else -> {
            }
        }
    }
}
