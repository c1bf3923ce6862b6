/*
 * Adapts Streams to a no-argument composable over fixed state, events and back handler.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

import androidx.compose.runtime.Composable

/**
 * Each recomposition calls Streams again with the values captured when this lambda was built.
 */
internal fun StreamsRecomposeLambda(
    state: StreamingState,
    events: (StreamingEvents) -> Unit,
    onBackPressed: () -> Unit
): @Composable () -> Unit = {
    Streams(state = state, events = events, onBackPressed = onBackPressed)
}
