/*
 * Draws an Accompanist pull-to-refresh indicator for the given swipe state. The spinner uses the
 * theme's primary color on its background color, and the caller chooses how far the user must pull
 * to trigger a refresh.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

@Composable
fun NewMemberSwipeRefreshIndicator(
    swipeState: SwipeRefreshState,
    indicatorDistance: Dp
) {
    SwipeRefreshIndicator(
        state = swipeState,
        backgroundColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.primary,
        refreshTriggerDistance = indicatorDistance
    )
}
