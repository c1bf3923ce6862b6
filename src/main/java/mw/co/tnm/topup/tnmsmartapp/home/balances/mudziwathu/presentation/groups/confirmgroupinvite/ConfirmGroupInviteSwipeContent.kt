/*
 * Composable lambda for a SwipeRefresh indicator slot: it draws SwipeRefreshIndicator with the
 * given state and trigger distance, using the theme primary colour for content and the background
 * colour behind it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

internal val ConfirmGroupInviteSwipeContent: @Composable (
    SwipeRefreshState, Dp
) -> Unit = { swipeState, trigger ->
    SwipeRefreshIndicator(
        state = swipeState,
        refreshTriggerDistance = trigger,
        contentColor = MaterialTheme.colorScheme.primary,
        backgroundColor = MaterialTheme.colorScheme.background
    )
}
