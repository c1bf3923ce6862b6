/*
 * Draws TicketsScreen with the captured action callback and state, passing the captured changed
 * flags with their lowest bit set, so for example 4 becomes 5; the call-time Int is ignored.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingAction
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingState

internal class TicketsScreenBodyContent(
    private val changed: Int,
    private val event: (ETicketingAction) -> Unit,
    private val state: ETicketingState,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p1: Int) {
        TicketsScreen(event, state, composer, changed or 1)
    }

}
