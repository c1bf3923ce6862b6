package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Forwards the collector straight to the operator's flowCollect
internal suspend fun <T> ChannelFlowOperator<*, T>.collectWithContextUndispatched(collector: FlowCollector<T>) {
    // Called directly, so collection runs in the caller's coroutine without a channel.
    flowCollect(collector)
}
