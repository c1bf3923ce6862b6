/*
 * Click handler for a ticket card: it first sends a GetEventCategories action for the event, then
 * flips the shared expanded state.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.Event
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.GetEventCategories
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingAction

internal class TicketCardClick(
    private val event: (ETicketingAction) -> Unit,
    private val ticketEvent: Event,
    private val expandedDelegate: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        event(GetEventCategories(ticketEvent))
        // Toggling rather than setting means each click flips the value: false becomes true, and a
        // second click turns it back to false.
        expandedDelegate.value = !expandedDelegate.value
    }

}
