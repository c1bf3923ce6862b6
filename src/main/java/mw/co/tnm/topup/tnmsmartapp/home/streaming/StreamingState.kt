/*
 * Streaming screen state with false or empty defaults; matchDates is a Compose snapshot list, so
 * its contents can change without copying the state.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

import androidx.annotation.Keep
import androidx.compose.runtime.snapshots.SnapshotStateList
import mw.co.tnm.topup.tnmsmartapp.data.models.streaming.Stream

@Keep
data class StreamingState(
    val isLoading: Boolean = false,
    val errorMessage: String = "",
    val message: String = "",
    val streams: List<Stream> = emptyList(),
    val matchDates: SnapshotStateList<String> = SnapshotStateList(),
    val currentStream: String = ""
)
