/*
 * Builds a no-argument callback that sends StreamingPolicy.defaultInstance to the given event
 * handler each time it runs.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

internal fun DefaultEventLambda(events: (StreamingEvents) -> Unit): () -> Unit = {
    events.invoke(StreamingPolicy.defaultInstance)
}
