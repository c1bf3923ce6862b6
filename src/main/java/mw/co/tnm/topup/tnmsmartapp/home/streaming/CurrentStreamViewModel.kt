/*
 * Exposes the ExoPlayer passed to its constructor through a LiveData and releases that player in
 * onCleared, when the owner that keeps this ViewModel is finished for good.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import mw.co.tnm.topup.tnmsmartapp.data.remote.StreamingRemoteSource

class CurrentStreamViewModel(exoPlayer: ExoPlayer, streamingRemoteSource: StreamingRemoteSource) :
    ViewModel() {

    val player = MutableLiveData<ExoPlayer>()

    init {
        MutableStateFlow("")
        player.value = exoPlayer
    }

    override fun onCleared() {
        player.value?.release()
    }
}
