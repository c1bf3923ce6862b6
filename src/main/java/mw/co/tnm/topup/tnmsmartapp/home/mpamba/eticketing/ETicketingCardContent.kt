/*
 * Renders the inside of the e-ticketing card from a list of event data: a message when the list is
 * empty, otherwise a row with the first service's name, that service's first event name and a
 * "VIEW MORE EVENTS" label. The composable runs when the instance is called with a column scope.
 * It keeps no state beyond the list it was built with.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import androidx.compose.ui.unit.sp

import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.EventData
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Content of the card that displays information about the available events.
 *
 * @property eTicketingEvents The list of events to display.
 */
private class ETicketingCardContent(
    private val eTicketingEvents: List<EventData>
) {
    /**
     * Shows the first service and its first event, or a message when there are no events.
     */
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // The empty check guards the [0] lookups below, so with no services the card shows only
        // the message.
        if (this.eTicketingEvents.isEmpty()) {
            Text(
                text = "No events available",
                modifier = Modifier.padding(20.dp),
                style = TextStyle(color = AppColors.highlight)
            )
        } else {
            Row(
                modifier = Modifier.padding(start = 18.dp, top = 15.dp, bottom = 15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this column the width left over after the trailing label, so
                // the label keeps its natural size and the two texts center in the rest.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Only the first service is shown; any later services are not drawn on the
                    // card.
                    Text(
                        text = eTicketingEvents[0].serviceName,
                        style = TextStyle(color = AppColors.highlight)
                    )
                    // Requires the first service to hold at least one event, because the emptiness
                    // check above covers only the outer list.
                    Text(
                        text = eTicketingEvents[0].events[0].eventName,
                        style = TextStyle(
                            color = AppColors.highlight,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }

                // The label has fixed text, and its 18dp end padding mirrors the row's 18dp start
                // padding.
                Text(
                    text = "VIEW MORE EVENTS",
                    modifier = Modifier.padding(start = 10.dp, end = 18.dp),
                    style = TextStyle(color = AppColors.primary)
                )
            }
        }
    }
}
