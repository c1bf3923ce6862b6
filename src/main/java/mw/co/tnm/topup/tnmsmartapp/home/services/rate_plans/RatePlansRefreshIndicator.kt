package mw.co.tnm.topup.tnmsmartapp.home.services.rate_plans

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * Pull-to-refresh indicator for the rate plans screen, drawn with the theme colours.
 */
internal val ratePlansRefreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit =
    { swipeState, refreshTriggerDistance ->
        SwipeRefreshIndicator(
            state = swipeState,
            refreshTriggerDistance = refreshTriggerDistance,
            contentColor = MaterialTheme.colorScheme.primary,
            backgroundColor = MaterialTheme.colorScheme.background
        )
    }
