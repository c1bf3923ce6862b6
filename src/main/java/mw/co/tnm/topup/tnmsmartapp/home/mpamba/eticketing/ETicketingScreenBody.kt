/*
 * Lays out the ticketing body as a padded, centered column whose content crossfades whenever
 * state.screen changes. Each step is drawn through ETicketingScreenTicketingScreensContent, which
 * gets the same sink and state.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ETicketingScreenBody(
    private val state: ETicketingState, private val event: (ETicketingAction) -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // During the fade the lambda also runs for the outgoing step, so its ticketingScreens
            // value can differ from state.screen.
            Crossfade(targetState = state.screen, label = "") { ticketingScreens ->
                ETicketingScreenTicketingScreensContent(event, state)(ticketingScreens)
            }
        }
    }
}
