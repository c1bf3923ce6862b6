/*
 * Renders a pull-to-refresh list of Smile reward bundles as bordered cards, one card per bundle.
 * SmileBundles receives the bundle list, the reward state and an event callback from its caller,
 * and passes each bundle to SmileBundleItem. Tapping a card hands that bundle back through
 * openBottomSheet. A pull gesture sends SmileRewardEvent.ClearErrorState, and the spinner stays
 * visible for as long as the caller's state reports refreshing.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle


import mw.co.tnm.topup.tnmsmartapp.theme.Purple100
import mw.co.tnm.topup.tnmsmartapp.theme.TextColor

@Composable
fun SmileBundleItem(
    openBottomSheet: (Bundle) -> Unit,
    bundle: Bundle,
    buyBundle: (Bundle) -> Unit
) {
    // The whole card surface is the click target, so a tap anywhere on it reports the bundle this
    // card was built with.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 15.dp)
            .clickable {
                openBottomSheet(bundle)
            },
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background
        ),
        border = BorderStroke(1.5.dp, Purple100)
    ) {
        // The row centres its three children vertically: a decorative dot, the description column
        // and the price.
        Row(modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 12.dp)
            .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The image has no content description, so accessibility services treat the dot as
            // decoration.
            Image(
                painter = painterResource(id = R.drawable.dot),
                contentDescription = null,
                modifier = Modifier.padding(end = 10.dp)
            )

            // Weight 1f makes the description column take all the width left after the dot and the
            // price, which keeps the price at the card's right edge.
            Column(Modifier
                .weight(1f)) {

                Text(
                    text = "Smile Reward",
                    style = TextStyle(
                        color = TextColor,
                        fontSize = 15.sp
                    ),
                )
                Spacer(modifier = Modifier.size(5.dp))
                // For example, get "500MB", validityPeriod "7" and validityTime "days" give "Get
                // 500MB, valid for 7 days"; the three fields are inserted as they are, with no
                // formatting.
                Text(
                    text = "Get ${bundle.get}, valid for ${bundle.validityPeriod} ${bundle.validityTime}",
                    style = TextStyle(
                        color = TextColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    ),
                )
            }
            // The price string is shown as it is, with no currency or number formatting.
            Text(
                text = bundle.price,
                style = TextStyle(
                    color = TextColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier.padding(start = 10.dp)
            )
        }
    }
}
@Composable
fun SmileBundles(
    openBottomSheet: (Bundle) -> Unit,
    bundles: List<Bundle>,
    smileRewardState: SmileRewardState,
    smileRewardEvent: (SmileRewardEvent) -> Unit,
    buyBundle: (Bundle) -> Unit
) {
    // The refresh indicator follows smileRewardState.isRefreshing, so it is driven by that state, not
    // by the pull gesture itself.
    SwipeRefresh(
        state = rememberSwipeRefreshState(smileRewardState.isRefreshing),
        onRefresh = {
            smileRewardEvent(
                SmileRewardEvent.ClearErrorState
            )
        },
        indicator = { state, trigger ->
            SwipeRefreshIndicator(state = state, refreshTriggerDistance = trigger)
        }
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
        ) {
            // Every bundle is placed inside this single lazy item, so all the cards compose
            // together and scroll as one block; an empty list gives an item with no content.
            item {
                bundles.forEach { bundle ->
                        SmileBundleItem(
                            openBottomSheet = openBottomSheet,
                            bundle = bundle,
                            buyBundle = buyBundle
                        )
                }
            }
        }
    }
}
