/*
 * Adapts StreamingItem to a no-argument composable that is bound to one stream and one open
 * action.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

import androidx.compose.runtime.Composable
import mw.co.tnm.topup.tnmsmartapp.data.models.streaming.Stream

/**
 * openStream is passed through unchanged.
 */
internal fun StreamingItemLambda(stream: Stream, openStream: () -> Unit): @Composable () -> Unit = {
    StreamingItem(stream = stream, openStream = openStream)
}
