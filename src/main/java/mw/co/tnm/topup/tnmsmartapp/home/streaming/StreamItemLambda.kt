/*
 * Builds the list-item content for one stream by joining StreamingItem to its click handler.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import mw.co.tnm.topup.tnmsmartapp.data.models.streaming.Stream

/**
 * The click handler is built from the same stream that is drawn, so tapping a card opens that
 * card's stream.
 */
internal fun StreamItemLambda(
    stream: Stream,
    events: (StreamingEvents) -> Unit,
    context: Context
): @Composable LazyItemScope.() -> Unit = {
    StreamingItem(
        stream = stream,
        openStream = StreamClickLambda(stream, events, context)
    )
}
