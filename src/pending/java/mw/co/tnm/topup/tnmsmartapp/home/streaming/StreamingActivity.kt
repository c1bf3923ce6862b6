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
import androidx.media3.common.IllegalSeekPositionException
import androidx.media3.exoplayer.B_2
import androidx.media3.exoplayer.Q_2
import androidx.media3.exoplayer.Y_2
import androidx.media3.exoplayer.l_2
import androidx.media3.exoplayer.z_2
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.TrackNameFormatter
import F1.K_2
import M1.m_2
import r1.q_2
import r1.r_2
import r1.s_2
import r1.t_2
import r1.v_2
import r1.x
import java.util.Collections
import java.util.Random

@AndroidEntryPoint
class StreamingActivity : BaseActivity() {

    private lateinit var binding: TrackNameFormatter

    /**
     * Set in onCreate; any lifecycle callback reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var exoPlayer: z_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TrackNameFormatter.inflate(layoutInflater)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        title = "Football Streaming"

        val playerView = binding.playerView

        //Create Player
        val builder = l_2(this)
        // Order matters: builder.t is checked before it is set to true.
        u1.a_2.j(!builder.t)
        builder.t = true
        exoPlayer = z_2(builder)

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

        // -1 is the platform's MATCH_PARENT value, for both width and height.
        playerView.layoutParams = C0.f_2(-1, -1)

        playerView.player = exoPlayer
        (playerView.player as z_2?)?.h0(true)
        (playerView.player as z_2?)?.h0(true)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }

        // Keep the screen on while streaming
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Load the stream link
        val streamUrl = intent.getStringExtra("stream_link")
        // Without a "stream_link" extra nothing is loaded and no listeners are attached.
        if (streamUrl != null) {
            Log.d("STREAM_LINK_SET_UP", streamUrl)

            val dataSourceFactory = a7.a_2(21)
            val extractorsFactory = m_2()
            val extractorFactory = A.c_2(5, extractorsFactory)
            val loadPolicy = a7.a_2(4)
            val clippingBuilder = l5.e_2(false)
            ImmutableMap.e()
            ImmutableList.A()
            val emptyKeys = Collections.emptyList<Any>()
            val emptyTracks = ImmutableList.A()
            val requestInfo = t_2.a
            val uri = Uri.parse(streamUrl)
            // Uri.parse returns non-null for a non-null string, so localConfig is always set here.
            val localConfig = if (uri != null) {
                // -9223372036854775807 is Long.MIN_VALUE + 1; the same value is passed again
                // below.
                s_2(uri, emptyKeys, emptyTracks, -9223372036854775807L)
            } else {
                null
            }
            val clipping = q_2(clippingBuilder)
            val liveConfig = r_2()
            val mediaItem = v_2("", clipping, localConfig, liveConfig, x.G, requestInfo)
            localConfig!!
            localConfig!!
            // 1048576 is 1024 × 1024.
            val mediaSource = F1.E_2(mediaItem, dataSourceFactory, extractorFactory, loadPolicy, 1048576)

            // Replace the player's playlist with the single media source
            val player = exoPlayer
            player.q0()
            val mediaSources = Collections.singletonList(mediaSource)
            player.q0()
            player.q0()
            player.S(player.l1)
            player.O()
            player.L0++
            val holders = player.u0
            // Every existing holder is removed, last index first, so indices not yet visited stay
            // valid.
            if (!holders.isEmpty()) {
                val size = holders.size
                for (index in size - 1 downTo 0) {
                    holders.removeAt(index)
                }
                // Drop the removed entries from the shuffle order
                val shuffleOrder = player.Q0
                // Entries in [0, size) belonged to removed holders and are dropped; larger ones
                // shift down by size; negatives are kept. Example: size 2, [3, 0, 2, 1] becomes
                // [1, 0].
                val shuffled = shuffleOrder.b
                // Sized on the assumption that exactly size entries lie in [0, size).
                val remaining = IntArray(shuffled.size - size)
                var removed = 0
                for (index in shuffled.indices) {
                    var value = shuffled[index]
                    if (value >= 0 && value < size) {
                        removed++
                    } else {
                        val target = index - removed
                        if (value >= 0) {
                            value -= size
                        }
                        remaining[target] = value
                    }
                }
                // The new order's Random is seeded from the old order's generator.
                val seed = shuffleOrder.a.nextLong()
                player.Q0 = K_2(remaining, Random(seed))
            }
            val holderList = ArrayList<Q_2>()
            for (index in mediaSources.indices) {
                // New holders are inserted from index 0 in list order; the single source lands at
                // index 0.
                val holder = Q_2(mediaSources[index], player.v0)
                holderList.add(holder)
                holders.add(index, androidx.media3.exoplayer.y_2(holder.b, holder.a))
            }
            player.Q0 = player.Q0.a(holderList.size)
            val timeline = Y_2(holders, player.Q0)
            val isEmpty = timeline.q()
            val windowCount = timeline.d
            if (!isEmpty && -1 >= windowCount) {
                throw IllegalSeekPositionException(timeline)
            }
            val startIndex = timeline.a(player.K0)
            val playbackInfo = player.Y(player.l1, timeline, player.Z(timeline, startIndex, -9223372036854775807L))
            var state = playbackInfo.e
            // With a start index and a state other than 1, the state becomes 2 inside a non-empty
            // timeline, otherwise 4.
            if (startIndex != -1 && state != 1) {
                state = if (!timeline.q() && startIndex < windowCount) 2 else 4
            }
            val newPlaybackInfo = playbackInfo.g(state)
            val startPositionUs = u1.v_2.G(-9223372036854775807L)
            val currentShuffleOrder = player.Q0
            player.q0.X.a(17, B_2(holderList, currentShuffleOrder, startIndex, startPositionUs)).b()
            player.n0(
                newPlaybackInfo,
                0,
                1,
                !player.l1.b.a.equals(newPlaybackInfo.b.a) && !player.l1.a.q(),
                4,
                player.P(newPlaybackInfo),
                -1,
                false
            )

            exoPlayer.b0()
            exoPlayer.h0(true)

            // Analytics listener
            val analyticsListener = J1.a_2()
            exoPlayer.w0.M.a(analyticsListener)

            exoPlayer.r0.a(PlayerListener(this))
        }
    }

    override fun onPause() {
        super.onPause()
        // onPause and onStop both pass false; onResume passes true again when the activity
        // returns.
        exoPlayer.h0(false)
    }

    override fun onResume() {
        super.onResume()
        exoPlayer.h0(true)
    }

    override fun onStop() {
        super.onStop()
        exoPlayer.h0(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Assumes onCreate assigned exoPlayer; otherwise the lateinit read throws.
        exoPlayer.c0()
    }
}
