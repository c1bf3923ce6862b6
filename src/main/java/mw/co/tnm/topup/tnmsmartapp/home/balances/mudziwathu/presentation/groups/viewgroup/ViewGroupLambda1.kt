package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

// Pull-to-refresh indicator for the group screen, coloured from the Material 3 scheme.
internal val viewGroupRefreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit =
    { swipeState, refreshTriggerDistance ->
        SwipeRefreshIndicator(
            state = swipeState,
            refreshTriggerDistance = refreshTriggerDistance,
            contentColor = MaterialTheme.colorScheme.primary,
            backgroundColor = MaterialTheme.colorScheme.background,
        )
    }
