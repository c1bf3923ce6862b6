/*
 * Renders one lazy-list row: the item's service name as a heading, then its ticket card built from
 * the shared state and action callback.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.EventData
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingAction
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingState

class LazyTicketItemContent(
    private val items: List<EventData>,
    private val state: ETicketingState,
    private val event: (ETicketingAction) -> Unit,
    private val dirty: Int,
) {
    @Composable
    operator fun invoke(p1: LazyItemScope, index: Int) {
        // The index comes from the lazy list, so it must be within the bounds of items or the
        // lookup throws.
        val eventData = items[index]
        Heading(eventData.serviceName)
        Ticket(state, eventData, event)
    }
}
