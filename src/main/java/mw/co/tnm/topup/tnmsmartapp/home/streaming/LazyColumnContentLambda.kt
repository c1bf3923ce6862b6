/*
 * Fills a lazy list by grouping state.streams under each entry of state.matchDates, in the order
 * of matchDates.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

import android.content.Context
import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope

internal fun LazyColumnContentLambda(
    state: StreamingState,
    events: (StreamingEvents) -> Unit,
    context: Context
): LazyListScope.() -> Unit = {
    state.matchDates.forEach { matchDate ->
        val streams = state.streams.filter { it.start_date.contains(matchDate) }
        // Each date gets a header even when no stream matches it. A stream whose start_date
        // contains several listed dates appears under each of them.
        item(content = MatchDateHeaderLambda(matchDate))

        streams.forEach { stream ->
            Log.d("STREAMS", streams.size.toString())
            // Streams keep their order from state.streams, and each one gets its own list item.
            item(content = StreamItemLambda(stream, events, context))
        }
    }
}
