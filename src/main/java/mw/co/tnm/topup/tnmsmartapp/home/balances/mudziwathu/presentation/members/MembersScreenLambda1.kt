/*
 * Wraps SwipeRefreshIndicator as an object that is called like a function, passing through the
 * caller's swipe state and pull distance and keeping no state of its own.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

// Pull-to-refresh indicator of the members screen, colored from the current color scheme.
internal object MembersScreenLambda1 {
    @Composable
    operator fun invoke(
        swipeState: SwipeRefreshState,
        refreshTrigger: Dp,
    ) {
        // refreshTriggerDistance is the pull length at which the gesture counts as a refresh.
        SwipeRefreshIndicator(
            state = swipeState,
            refreshTriggerDistance = refreshTrigger,
            backgroundColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.primary,
        )
    }
}
