package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * Draws the refresh indicator for a SwipeRefreshState, taking both colours from the scheme.
 */
internal object SwipeRefreshIndicatorLambda {
    val content: @Composable (SwipeRefreshState, Dp) -> Unit = { state, refreshTriggerDistance ->
            SwipeRefreshIndicator(
                state,
                refreshTriggerDistance,
                backgroundColor = MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.primary,
            )
    }
}
