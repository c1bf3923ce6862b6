/*
 * Draws the rate plans screen from a RatePlansState and sends user actions back as
 * RatePlansComponent events through onEvent. A pull-to-refresh wraps a lazy list. The list's
 * header shows the plan count, or the message when error is set, and each plan is a tappable card.
 * A tap records the plan locally and sends OpenConfirmationDialog. Once the state carries a
 * non-empty confirmationMessage, an effect calls showMessageWithYesNo with a remove or change
 * event chosen from the remembered plan's status. The remaining functions are small building
 * blocks: a menu row, section text, a heading lambda, an icon-and-text button and the
 * status-to-colour rule.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.rate_plans

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.rateplans.RatePlan
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Icon-led menu row: a flat card with the tinted painter on the left and the title above a
 * highlighted description; the caller's modifier is applied before the card's own padding.
 */
@Composable
fun RatePlanMenuItem(
    modifier: Modifier = Modifier,
    painterResource: Painter,
    stringResource: String,
    description: String
) {

    Card(
        modifier = modifier
            .padding(start = 15.dp, top = 5.dp, end = 5.dp),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background
        ),
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource,
                tint = MaterialTheme.colorScheme.primary,
                contentDescription = null
            )

            Column(
                modifier = Modifier
                    .padding(start = 5.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource,
                    fontSize = 15.sp
                )

                MenuDescription(description)
            }
        }
    }
}

@Composable
fun RatePlansScreen(
    state: RatePlansState,
    onEvent: (RatePlansComponent) -> Unit,
    showMessageWithYesNo: (RatePlansComponent, RatePlansComponent) -> Unit
) {
    // The plan last tapped: its question opens once the view model has worded it (an active plan is
    // removed, another one taken), and a no closes it.
    var chosen by remember { mutableStateOf<RatePlan?>(null) }
    // Keyed on the message text, so it runs on first composition and again whenever the text
    // changes; with empty text or no plan tapped yet it does nothing.
    LaunchedEffect(state.confirmationMessage) {
        val plan = chosen
        // An active plan yields a remove event and any other status a change event, both carrying
        // the code as a string: status "active" with code 12 gives RemoveRatePlan("12").
        // RatePlansSingletons.primary is passed as the second event.
        if (state.confirmationMessage.isNotEmpty() && plan != null) showMessageWithYesNo(
            if (plan.status == "active") RemoveRatePlan("${plan.code}") else ChangeRatePlan("${plan.code}"),
            RatePlansSingletons.primary
        )
    }

    Column {
        // Tied to isLoading, so the spinner shows while the state reports loading and stops when
        // it turns false.
        val refreshState = rememberSwipeRefreshState(isRefreshing = state.isLoading)

        // Pulling down sends RatePlansSingletons.quaternary through onEvent; the indicator is
        // drawn in the app's primary colour.
        SwipeRefresh(
            state = refreshState,
            onRefresh = {
                onEvent(RatePlansSingletons.quaternary)
            },
            indicator = { SwipeRefreshState, refreshTrigger ->
                SwipeRefreshIndicator(
                    state = SwipeRefreshState,
                    refreshTriggerDistance = refreshTrigger,
                    contentColor = AppColors.primary,
                )
            },
            content = {
                val subtitle = "Rate Plans"

                LazyColumn {
                    item { Description(subtitle) }
                    // A non-empty error hides the plan list entirely and shows the message field
                    // under the heading instead.
                    if (state.error.isNotEmpty()) {
                        item { Description(state.message) }
                    } else {
                        // Counts whatever list the state holds, so three plans read "3 OPTIONS
                        // AVAILABLE" and an empty list reads "0 OPTIONS AVAILABLE".
                        item { Description("${state.ratePlans.size} OPTIONS AVAILABLE") }
                        // A tap has the view model word the question for the tapped plan.
                        itemsIndexed(state.ratePlans) { _, ratePlan ->
                            RatePlanItem(plan = ratePlan) { chosen = it; onEvent(OpenConfirmationDialog(it)) }
                        }
                    }

                }
            }
        )
    }
}

@Composable
fun Description(description: String) {
    // Section text inset 50dp from the start, in the theme's displayLarge style with a 20sp line
    // height.
    Text(
        modifier = Modifier
            .padding(start = 50.dp),
        text = description,
        lineHeight = 20.sp,
        style = MaterialTheme.typography.displayLarge
    )
}

@Composable
fun MenuDescription(description: String) {
    // Passes a bare TextStyle that sets only the highlight colour, in place of the surrounding
    // text style.
    Text(
        text = description,
        lineHeight = 20.sp,
        style = TextStyle(color = AppColors.highlight)
    )
}

/**
 * One plan as a card whose whole body is a TextButton, so a tap anywhere hands the same plan
 * object back to onClick.
 */
@Composable
fun RatePlanItem(plan: RatePlan, onClick: (RatePlan) -> Unit) {
    Card(
        modifier = Modifier.padding(start = 5.dp, top = 10.dp, end = 5.dp),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background
        ),
    ) {
        TextButton(
            contentPadding = PaddingValues(4.dp),
            onClick = { onClick(plan) }
        ) {
            // The chevron column has no weight, so it is measured first and the two weighted
            // columns split the rest 8:5; with 260dp left, the name column gets 160dp and the
            // figures 100dp.
            Row(
                modifier = Modifier
                    .padding(start = 5.dp, top = 5.dp, end = 5.dp, bottom = 5.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The name and the figures share the row (8:5) beside the chevron; a 500dp figures
                // column left the name no room on a phone.
                Column(
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .weight(8f),
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(
                        modifier = Modifier
                            .width(250.dp)
                            .padding(bottom = 5.dp),
                        color = AppColors.primary,
                        text = plan.name,
                    )
                    // The status word takes its colour from statusColor, like the cost and
                    // remaining figures beside it.
                    ProvideTextStyle(
                        value = MaterialTheme.typography.bodySmall.copy(
                            color = statusColor(plan.status)
                        )
                    ) {
                        Text(text = plan.status, fontSize = 16.sp)
                    }


                }
                Column(
                    modifier = Modifier.weight(5f)
                ) {
                    ProvideTextStyle(
                        value = MaterialTheme.typography.bodySmall.copy(
                            color = statusColor(plan.status)
                        )
                    ) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 5.dp),

                            style = TextStyle(textAlign = TextAlign.End),
                            text = plan.cost
                        )
                    }

                    ProvideTextStyle(
                        value = MaterialTheme.typography.bodySmall.copy(
                            color = MaterialTheme.colorScheme.primary
                        )
                    ) {
                        // The expiry date is the only figure always drawn in the theme's primary
                        // colour, whatever the status.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 5.dp),
                            style = TextStyle(textAlign = TextAlign.End),
                            text = plan.expirationDate
                        )

                    }
                    ProvideTextStyle(
                        value = MaterialTheme.typography.bodySmall.copy(
                            color = statusColor(plan.status)
                        )
                    ) {
                        // Appends the word to the raw balance, e.g. a remainingBalance of 20 shows
                        // "20 Remaining".
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 5.dp),
                            style = TextStyle(textAlign = TextAlign.End),
                            text = "${plan.remainingBalance} Remaining"
                        )
                    }

                }
                Column(
                    modifier = Modifier
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.End
                ) {
                    // Decorative only: contentDescription is null and the enclosing TextButton
                    // handles the click.
                    Icon(
                        modifier = Modifier.size(25.dp),
                        painter = painterResource(id = R.drawable.ic_chevron_right),
                        tint = MaterialTheme.colorScheme.primary,
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Returns a lambda that reads plan.name each time it is invoked, rather than the name itself.
 */
@Composable
fun getHeading(plan: RatePlan): () -> String {
    return { plan.name }
}

/**
 * An icon, a 5dp gap and a label in one row, all in the primary colour; clickable comes after the
 * 2dp padding, so that padding lies outside the touch area.
 */
@Composable
fun textButton(icon: ImageVector, text: String, onClick: () -> Unit, contentDescription: String) {
    Row(
        modifier = Modifier
            .padding(2.dp)
            .clickable { onClick() }
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            tint = AppColors.primary
        )

        Spacer(modifier = Modifier.width(5.dp))

        Text(
            text = text,
            color = AppColors.primary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

// Only "active" plans get the primary colour; every other status is shown in red.
fun statusColor(status: String): Color {
    // Matching is exact and case-sensitive, so "Active" or any unlisted status falls to the else
    // branch and is shown red.
    return when(status) {
        "active" -> AppColors.primary
        "inactive" -> Color.Red
        else -> Color.Red
    }
}
