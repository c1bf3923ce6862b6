package mw.co.tnm.topup.tnmsmartapp.home.services.gsm_services

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

// Pull-to-refresh indicator drawn with the theme's colours
internal val refreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit = { swipeState, trigger ->
    SwipeRefreshIndicator(
        state = swipeState,
        refreshTriggerDistance = trigger,
        contentColor = MaterialTheme.colorScheme.primary,
        backgroundColor = MaterialTheme.colorScheme.background
    )
}
