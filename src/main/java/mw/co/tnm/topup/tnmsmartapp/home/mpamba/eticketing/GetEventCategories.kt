/*
 * Action asking for the category list of one chosen event.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.Event

data class GetEventCategories(
    val event: Event
) : ETicketingAction
