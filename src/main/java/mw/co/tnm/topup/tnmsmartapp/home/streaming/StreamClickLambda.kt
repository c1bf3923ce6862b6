/*
 * Handles a tap on a stream by recording the selection and opening StreamingActivity with the
 * stream's link.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

import android.content.Context
import android.content.Intent
import mw.co.tnm.topup.tnmsmartapp.data.models.streaming.Stream

internal fun StreamClickLambda(
    stream: Stream,
    events: (StreamingEvents) -> Unit,
    context: Context
): () -> Unit = {
    if (stream.isLive) {
        // For a stream that is not live, the tap does nothing. Otherwise the selection event is
        // sent before the activity starts.
        events.invoke(SelectStream(stream))
        // The activity reads the link from the "stream_link" extra, so that key must match on both
        // sides.
        Intent(context, StreamingActivity::class.java).also {
            it.putExtra("stream_link", stream.stream_link)
            context.startActivity(it)
        }
    }
}
