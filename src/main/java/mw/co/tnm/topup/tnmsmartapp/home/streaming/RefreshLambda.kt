/*
 * Builds the swipe-to-refresh callback, which sends StreamingPolicy.altInstance to the event
 * handler each time it runs.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

internal fun RefreshLambda(events: (StreamingEvents) -> Unit): () -> Unit = {
    events.invoke(StreamingPolicy.altInstance)
}
