/*
 * Connects a Media3 player's callbacks to the streaming screen. Each batch of player events logs
 * the current playback state. A playback failure asks the held StreamingActivity to show a
 * message, and the follow-up action for that message is built from the same activity. The listener
 * keeps no state apart from the activity reference it is constructed with.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup

/**
 * Only onEvents and onPlayerError have bodies; every other override ignores its call.
 */
class PlayerListener(private val activity: StreamingActivity) : Player.Listener {
    /**
     * Media3 calls onEvents once after a batch of changes, so the state is logged once per batch
     * and not once per individual change.
     */
    override fun onEvents(player: Player, events: Player.Events) {
        // The state is logged as its raw Int value, which follows the Player.STATE_* constants: 1
        // idle, 2 buffering, 3 ready, 4 ended.
        Log.d("playback", player.playbackState.toString())
    }

    override fun onMediaItemTransition(item: MediaItem?, value: Int) {
    }

    override fun onPlayerError(error: PlaybackException) {
        // Every ExoPlaybackException here shows the same message, whatever its cause;
        // OnPlayerErrorAction receives the activity.
        activity.showMessage("Streaming content is not available", callback = OnPlayerErrorAction(activity))
    }

    override fun onIsLoadingChanged(value: Boolean) {
    }

    override fun onPlaybackStateChanged(value: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(value: Int) {
    }

    override fun onTracksChanged(value: Tracks) {
    }

    override fun onTrackSelectionParametersChanged(value: TrackSelectionParameters) {
    }

    override fun onAvailableCommandsChanged(value: Player.Commands) {
    }

    override fun onRepeatModeChanged(value: Int) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onIsPlayingChanged(value: Boolean) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onShuffleModeEnabledChanged(value: Boolean) {
    }

    /**
     * This callback also fires with null when an error clears, but it is ignored; the message is
     * shown only from onPlayerError.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onCues(list: List<Cue>) {
    }

    override fun onDeviceVolumeChanged(value: Int, flag: Boolean) {
    }

    override fun onPlayWhenReadyChanged(flag: Boolean, value: Int) {
    }

    override fun onPlaybackParametersChanged(value: PlaybackParameters) {
    }

    override fun onPositionDiscontinuity(first: Player.PositionInfo, second: Player.PositionInfo, value: Int) {
    }

    override fun onVideoSizeChanged(value: VideoSize) {
    }

    override fun onAudioSessionIdChanged(value: Int) {
    }

    override fun onMediaMetadataChanged(value: MediaMetadata) {
    }

    override fun onSkipSilenceEnabledChanged(value: Boolean) {
    }

    /**
     * Both the CueGroup overload and the List<Cue> overload are ignored, so no subtitle text
     * reaches the activity through this listener.
     */
    override fun onCues(value: CueGroup) {
    }

    override fun onSurfaceSizeChanged(first: Int, second: Int) {
    }
}
