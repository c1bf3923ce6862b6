/*
 * Composable lambda that draws the swipe-to-refresh indicator and forwards the swipe state and
 * trigger distance it receives.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * Colours are read from MaterialTheme inside the lambda, so they follow the theme active where it
 * is composed.
 */
internal val sendMoneyRefreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit =
    { swipeState, refreshTriggerDistance ->
        SwipeRefreshIndicator(
            state = swipeState,
            refreshTriggerDistance = refreshTriggerDistance,
            backgroundColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.primary
        )
    }
