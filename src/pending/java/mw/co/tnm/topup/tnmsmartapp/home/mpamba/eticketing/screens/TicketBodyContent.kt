/*
 * Draws a Ticket for one EventData with the captured state and action callback, passing the
 * captured changed flags with their lowest bit set; the Int given at call time is not used.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.EventData
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingAction
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingState

internal class TicketBodyContent(
    private val state: ETicketingState,
    private val eventData: EventData,
    private val event: (ETicketingAction) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p1: Int) {
        Ticket(state, eventData, event, composer, changed or 1)
    }

}
