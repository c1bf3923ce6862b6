/*
 * Builds a suspending effect body that sends StreamingPolicy.altInstance, the same event
 * RefreshLambda sends.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

import kotlinx.coroutines.CoroutineScope

internal fun StreamsEffectLambda(events: (StreamingEvents) -> Unit): suspend CoroutineScope.() -> Unit = {
    events.invoke(StreamingPolicy.altInstance)
}
