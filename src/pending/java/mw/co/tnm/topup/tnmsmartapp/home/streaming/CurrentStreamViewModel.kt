package mw.co.tnm.topup.tnmsmartapp.home.streaming

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.m_2
import androidx.media3.exoplayer.z_2
import kotlinx.coroutines.flow.MutableStateFlow
import mw.co.tnm.topup.tnmsmartapp.data.remote.StreamingRemoteSource

/**
 * streamingRemoteSource is accepted but not stored.
 */
class CurrentStreamViewModel(exoPlayer: m_2, streamingRemoteSource: StreamingRemoteSource) :
    ViewModel() {

    val player = MutableLiveData<m_2>()

    init {
        MutableStateFlow("")
        player.value = exoPlayer
    }

    /**
     * Calls c0() on the held player; a null value skips the call.
     */
    override fun onCleared() {
        (player.value as z_2?)?.c0()
    }
}
