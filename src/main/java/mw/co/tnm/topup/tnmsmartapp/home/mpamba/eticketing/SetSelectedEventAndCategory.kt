/*
 * Action setting event and category together; the screen sends a placeholder category when none is
 * selected yet.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.Event
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.eventcategories.EventCategoryData

data class SetSelectedEventAndCategory(
    val event: Event,
    val category: EventCategoryData,
) : ETicketingAction
