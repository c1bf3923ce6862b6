/*
 * Fills a lazy list with one row per entry in the state's eventsData, and each row is drawn by
 * LazyTicketItemContent.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import androidx.compose.foundation.lazy.LazyListScope
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingAction
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingState

internal class TicketsLazyListContent(
    private val dirty: Int,
    private val event: (ETicketingAction) -> Unit,
    private val state: ETicketingState,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val items = state.eventsData
        // No keys are given, so rows are identified by their position; content types come from
        // IndexedItemContent, which yields null for every item.
        p1.items(items.size,
            key = null,
            contentType = IndexedItemContent(
                EventDataContentType,
                items,
            ),
        ) { index ->
            LazyTicketItemContent(items, state, event, dirty)(this, index)
        }
    }
}
