/*
 * Shows the ticket categories stored for one event as a centred column: a "Tickets" title, a
 * divider, then one TicketItem row per category, with dividers only between rows. Categories come
 * from the state's map keyed by the event, so nothing is drawn while that map has no entry for it.
 * Each row's click is a TicketCategoryClick that reports the chosen event and category together.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.Event
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingAction
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingState
import mw.co.tnm.topup.tnmsmartapp.theme.dividerColor
import mw.co.tnm.topup.tnmsmartapp.theme.txtPrimary

internal class TicketCategoriesContent(
    private val state: ETicketingState,
    private val ticketEvent: Event,
    private val event: (ETicketingAction) -> Unit,
    private val dirty: Int,
) {
    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope) {
        // Returns before laying out anything when the map has no entry, so the animated area stays
        // empty instead of showing a bare title.
        val categories = state.eventsCategoriesMap[ticketEvent] ?: return
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(5.dp))
            Text(
                "Tickets",
                style = TextStyle(
                    color = txtPrimary,
                    fontWeight = FontWeight.Medium,
                ),
            )
            Divider(
                Modifier.fillMaxWidth(),
                color = dividerColor,
                thickness = 0.3.dp,
            )
            categories.forEachIndexed { index, category ->
                val type = category.categoryName
                // The price is shown through its toString, with no currency or number formatting
                // applied here.
                val price = category.price.toString()
                // Remembered per callback, event and category, so the same click object is reused
                // across recompositions instead of being rebuilt each time.
                val onClick = remember(event, ticketEvent, category) {
                    TicketCategoryClick(
                        event = event,
                        ticketEvent = ticketEvent,
                        category = category,
                    )
                }
                // The description is the fixed text "Mpamba ticket" for every category.
                TicketItem(type, "Mpamba ticket", price, onClick)
                // Divider between categories, none after the last one
                if (index != categories.size - 1) {
                    Divider(
                        Modifier.fillMaxWidth(),
                        color = dividerColor,
                        thickness = 0.3.dp,
                    )
                }
            }
        }
    }

}
