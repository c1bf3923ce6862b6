package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

// Pull-to-refresh indicator drawn with the theme's background and primary colours
internal val eTicketingRefreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit = { swipeState, refreshTrigger ->
    SwipeRefreshIndicator(
        swipeState,
        refreshTrigger,
        backgroundColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.primary
    )
}
