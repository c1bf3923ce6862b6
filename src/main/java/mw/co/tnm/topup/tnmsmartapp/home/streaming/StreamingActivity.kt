/*
 * Full-screen landscape player for one stream link taken from the launching intent. onCreate
 * builds an ExoPlayer, attaches it to the layout's player view and hides the system bars. If the
 * link is present, onCreate loads it as a single progressive media source and starts playback with
 * an event logger and a listener attached. The lifecycle callbacks then pause and resume that same
 * player and release it on destroy.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.extractor.DefaultExtractorsFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.TrackNameFormatter
import java.util.Collections

@AndroidEntryPoint
class StreamingActivity : BaseActivity() {

    @JvmField var injected = false

    init {
        // Registered from init because context-available listeners have to be added before the
        // activity receives its context.
        addOnContextAvailableListener(StreamingInjector(this, 0))
    }

    private lateinit var binding: TrackNameFormatter

    lateinit var exoPlayer: ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TrackNameFormatter.inflate(layoutInflater)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        title = "Football Streaming"

        val playerView = binding.playerView

        //Create Player
        val builder = ExoPlayer.Builder(this)
        // Built here rather than injected, so each onCreate makes a fresh player, and the
        // lifecycle methods below rely on this lateinit assignment having run.
        exoPlayer = builder.build()

        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // Add custom visibility for Fullscreen (Player)
        window.decorView.systemUiVisibility =
            ((View.SYSTEM_UI_FLAG_IMMERSIVE
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide navigation bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    // Hide status bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN))

        // -1 by -1 is MATCH_PARENT in both directions, so the player view fills its parent.
        playerView.layoutParams = ViewGroup.LayoutParams(-1, -1)

        playerView.player = exoPlayer
        playerView.player?.playWhenReady = true
        playerView.player?.playWhenReady = true

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }

        // Keep the screen on while streaming
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Load the stream link
        val streamUrl = intent.getStringExtra("stream_link")
        // Without a stream_link extra the player stays attached to the view but empty, and nothing
        // is prepared or listened to.
        if (streamUrl != null) {
            Log.d("STREAM_LINK_SET_UP", streamUrl)

            val dataSourceFactory = DefaultHttpDataSource.Factory()
            val extractorsFactory = DefaultExtractorsFactory()
            val loadPolicy = DefaultLoadErrorHandlingPolicy()
            val uri = Uri.parse(streamUrl)
            val mediaItem = MediaItem.fromUri(uri)
            // Reads the link as one progressive HTTP resource; the loader checks whether to keep
            // loading after every 1048576 bytes (1 MiB).
            val mediaSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .setLoadErrorHandlingPolicy(loadPolicy).setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(mediaItem)

            // Replace the player's playlist with the single media source
            val player = exoPlayer
            // setMediaSources replaces the whole playlist, so the player holds just this one
            // source.
            val mediaSources = Collections.singletonList(mediaSource)
            player.setMediaSources(mediaSources)

            // prepare starts loading, and with playWhenReady true playback begins once enough has
            // been buffered.
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true

            // Analytics listener
            val analyticsListener = EventLogger()
            // EventLogger writes player events to logcat.
            exoPlayer.addAnalyticsListener(analyticsListener)

            exoPlayer.addListener(PlayerListener(this))
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused in both onPause and onStop, and onResume turns it back on, so
        // returning to the screen continues the stream.
        exoPlayer.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        exoPlayer.playWhenReady = true
    }

    override fun onStop() {
        super.onStop()
        exoPlayer.playWhenReady = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release the player cannot be used again; a new one is only built by the next
        // onCreate.
        exoPlayer.release()
    }
}
