package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

import android.content.Context
import android.content.Intent

import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.Event

/**
 * Action invoked when the card is clicked.
 *
 * @property context The context used to start the activity.
 * @property eTicketingEvents The list of events to display.
 */
internal class ETicketingCardClickAction(
    private val context: Context, private val eTicketingEvents: List<Event>
) : Function0<Unit> {
    override fun invoke() {
        // A click does nothing while the event list is empty; the activity opens only when at
        // least one event exists.
        if (eTicketingEvents.isNotEmpty()) {
            context.startActivity(Intent(context, ETicketingActivity::class.java))
        }
    }
}
