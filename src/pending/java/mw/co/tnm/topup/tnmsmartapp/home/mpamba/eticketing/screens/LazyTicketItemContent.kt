package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.functions.Function4
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.EventData
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingAction
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingState

/**
 * Draws the heading and ticket for one row of items.
 */
class LazyTicketItemContent(
    private val items: List<EventData>,
    private val state: ETicketingState,
    private val event: (ETicketingAction) -> Unit,
    private val dirty: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty1 = changed
        // Missing bits of changed are filled in from checks on p1 and index.
        if ((changed and 14) == 0) {
            dirty1 = changed or if ((composer as ComposerImpl).g(p1)) 4 else 2
        }
        if ((changed and 112) == 0) {
            dirty1 = dirty1 or if ((composer as ComposerImpl).e(index)) 32 else 16
        }
        // When both conditions hold, composer.P() runs and nothing is drawn for this row.
        if ((dirty1 and 731) == 146 && (composer as ComposerImpl).B()) {
            composer.P()
            return
        }
        val eventData = items[index]
        Heading(eventData.serviceName, composer, 0)
        // Moves dirty bits 1 to 3 up to bits 7 to 9. For example, dirty 4 gives 72 or 256, which
        // is 328.
        Ticket(state, eventData, event, composer, 72 or (dirty shl 6 and 896))
    }
}
