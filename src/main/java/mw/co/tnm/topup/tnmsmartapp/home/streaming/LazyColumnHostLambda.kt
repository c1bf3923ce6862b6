/*
 * Wraps the grouped stream list in a full-size LazyColumn, so the list and its callbacks come from
 * the same state, events and context.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * This function is the content slot that StreamsScaffoldLambda passes to SwipeRefresh.
 */
internal fun LazyColumnHostLambda(
    state: StreamingState,
    events: (StreamingEvents) -> Unit,
    context: Context
): @Composable () -> Unit = {
    LazyColumn(modifier = Modifier.fillMaxSize(), content = LazyColumnContentLambda(state, events, context))
}
