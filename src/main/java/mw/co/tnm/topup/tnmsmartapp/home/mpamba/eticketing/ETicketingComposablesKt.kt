/*
 * Renders the e-ticketing entry card and the e-ticketing screen, which reads all it shows from
 * ETicketingState. User input goes out only as ETicketingAction values passed to the event
 * callback, and updated state comes back in. The success and error dialogs appear when their state
 * strings are non-empty, and dismissing either dispatches OnBackPressed. Picking an event sends
 * two actions in order: first the selection, then a request for that event's categories.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

import android.app.Activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.errorDialog
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.successDialog
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.autoCompleteField
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.Event
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.eventcategories.EventCategoryData
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Entry card: the card is tinted tertiary when the event list is empty and surface otherwise, so
 * an empty list is visible before tapping.
 */
@Composable
fun ETicketingCard(eTicketingEvents: List<Event>) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(top = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = "E-TICKETING",
            style = TextStyle(color = AppColors.highlight)
        )

        // The click handler comes from ETicketingCardClickAction, built from the current context
        // and the same event list.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(1.dp)
            .clickable(onClick = ETicketingCardClickAction(context, eTicketingEvents))

        val cardColors = CardDefaults.cardColors(
            containerColor = if (eTicketingEvents.isEmpty())
                MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.surface
        )
        Card(
            modifier = modifier, shape = RoundedCornerShape(4), colors = cardColors
        ) {
            Image(
                painter = painterResource(id = R.drawable.event_rm),
                contentDescription = "Airtime for others image",
                modifier = Modifier.size(80.dp)
            )
        }
    }
}

/**
 * Stateless screen: every value comes from state, and every change goes back through event, so the
 * caller owns state updates.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ETicketingScreen(
    state: ETicketingState, event: (ETicketingAction) -> Unit, onBackPressed: () -> Unit
) {
    // Captured so the success dialog can close the hosting Activity.
    val context = LocalContext.current

    val modifier = Modifier
        .fillMaxSize()
        .background(
            color = AppColors.container.copy(alpha = 0.3f),
            shape = RectangleShape
        )

    Column(modifier = modifier) {

        // The title comes from the current screen's enumName, and the top bar's back arrow
        // dispatches the caller's onBackPressed wrapped in an action.
        smartAppTopAppBar(state.screen.enumName) {
            event(OnBackPressed(onBackPressed = onBackPressed))
        }

        // The ticketing steps (tickets, beneficiary, confirm) above the event search.
        Box(modifier = Modifier.fillMaxHeight(0.6f)) { ETicketingScreenBody(state, event)() }

        // The refresh indicator stays shown for as long as state.isLoading is true.
        val refreshState = rememberSwipeRefreshState(isRefreshing = state.isLoading)

        // Dismissing success dispatches a back action whose callback finishes the Activity; the
        // safe cast means nothing closes when the context is not an Activity.
        successDialog(show = state.success.isNotEmpty(), message = state.success) {
            event(OnBackPressed { (context as? Activity)?.finish() })
        }
        // Dismissing an error dispatches a back action with a no-op callback, so nothing is
        // finished.
        errorDialog(show = state.error.isNotEmpty(), message = state.error) { event(OnBackPressed {}) }

        //content
        SwipeRefresh(
            state = refreshState,
            onRefresh = { event(OnBackPressed {}) },
            indicator = { indicatorState, trigger ->
                SwipeRefreshIndicator(state = indicatorState, refreshTriggerDistance = trigger)
            }) {
            // The outer scrolling column spreads the search area and the footer apart with
            // SpaceBetween.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(10.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.SpaceBetween //main axis
            ) {
                // Takes 90% of the scroll column's height, which keeps the footer text at the
                // bottom.
                Column(
                    verticalArrangement = Arrangement.SpaceBetween, //main axis
                    modifier = Modifier.fillMaxHeight(0.9f)
                ) {
                    // The field is read-only while loading. On selection it sends the current
                    // category, or a placeholder category when none is chosen because the action
                    // needs a non-null value. It then asks for the selected event's categories.
                    autoCompleteField(
                        items = state.eventsData,
                        readOnly = state.isLoading,
                        initialText = "",
                        label = "Event name",
                        hint = "Event type",
                        onValueChange = { selected ->
                            event(
                                SetSelectedEventAndCategory(
                                    event = selected,
                                    category = state.selectedCategory ?: EventCategoryData("", "", "", "", 0, "")
                                )
                            )

                            event(GetEventCategories(event = selected))
                        }
                    )

                }

                // Footer text from string resources, centred under the search field.
                Text(text = stringResource(id = R.string.ticketing_powered_by),
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp, bottom = 20.dp))
            }
        }
    }

}
