/*
 * Click handler for one ticket category row: it sends a single SetSelectedEventAndCategory action
 * carrying both the event and the category, so the two choices reach the receiver together in one
 * action.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.Event
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.eventcategories.EventCategoryData
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingAction
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.SetSelectedEventAndCategory

internal class TicketCategoryClick(
    private val event: (ETicketingAction) -> Unit,
    private val ticketEvent: Event,
    private val category: EventCategoryData,
) : Function0<Unit> {
    override fun invoke() {
        event(
            SetSelectedEventAndCategory(
                event = ticketEvent,
                category = category,
            )
        )
    }

}
