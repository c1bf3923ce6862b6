/*
 * Builds the streaming screen: a top bar titled "Football Streaming", a 20dp gap, then the stream
 * list inside swipe-to-refresh.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar

/**
 * State feeds both the refresh indicator and the list, and events drive both refresh and stream
 * selection.
 */
internal fun StreamsScaffoldLambda(
    onBackPressed: () -> Unit,
    state: StreamingState,
    events: (StreamingEvents) -> Unit,
    context: Context
): @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxSize()) {

        // remember keyed on onBackPressed keeps the same back callback across recompositions. It
        // builds a new one only when onBackPressed changes.
        smartAppTopAppBar(
            title = "Football Streaming",
            onBackClick = remember(onBackPressed) { TopBarBackLambda(onBackPressed) }
        )
        Spacer(Modifier.height(20.dp))

        // The 0dp horizontal padding leaves the list at full width.
        Column(modifier = Modifier.padding(horizontal = 0.dp)) {
            // The indicator shows while state.isLoading is true. A swipe sends the refresh event
            // through a callback that is kept until events changes.
            SwipeRefresh(
                state = rememberSwipeRefreshState(isRefreshing = state.isLoading),
                onRefresh = remember(events) { RefreshLambda(events) },
                indicator = { swipeRefreshState, refreshTrigger ->
                    SwipeRefreshIndicator(state = swipeRefreshState, refreshTriggerDistance = refreshTrigger)
                },
                content = LazyColumnHostLambda(state, events, context)
            )
        }
    }
}
