package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * Swipe-refresh indicator slot: it passes the state and trigger distance on, with colours from the
 * colour scheme.
 */
object CreateGroupLambda1 {
    val content: @Composable (SwipeRefreshState, Dp) -> Unit = { swipeState, refreshTrigger ->
        SwipeRefreshIndicator(
            swipeState,
            refreshTrigger,
            backgroundColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.primary,
        )
    }
}
