package mw.co.tnm.topup.tnmsmartapp.home.streaming

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.common.Player
import com.google.gson.JsonParser
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** Streaming against the server stand-in: the streams list, a live stream played, a refused one. */
@RunWith(RobolectricTestRunner::class)
class StreamingTest {
	@get:Rule
	val compose = createEmptyComposeRule()
	private lateinit var base: String

	@Before
	fun signIn() {
		base = StubServer.start()
		System.setProperty("api.base.url", base)
		val http = OkHttpClient()
		fun post(path: String, token: String, vararg form: String) = http.newCall(Request.Builder().url(base + path).header("x-session-token", token)
			.post(FormBody.Builder().apply { form.toList().chunked(2).forEach { add(it[0], it[1]) } }.build()).build()).execute().body!!.string()
		val token = JsonParser.parseString(post("auth/sessions", "", "msisdn", "0888000001")).asJsonObject.get("session").asString
		post("auth/login", token, "pin", StubServer.lastOtp("0888000001")!!)
		SmartApp.preferences!!.edit().putString("DEVICE_GRANT_KEY", token).commit()
	}

	@After
	fun stop() = StubServer.stop()

	private fun idle(done: () -> Boolean) {
		val end = System.currentTimeMillis() + 10_000
		while (!done() && System.currentTimeMillis() < end) {
			// The player's thread schedules its work on the system clock: let it move
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
			Thread.sleep(10)
		}
	}

	private fun texts(v: View): List<String> = when (v) {
		is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
		is TextView -> listOf(v.text.toString())
		else -> emptyList()
	}

	@Test
	fun aLiveStreamPlaysAndOneTheServerRefusesShowsThePlayerError() {
		val streams = Robolectric.buildActivity(StreamsActivity::class.java).setup().get()
		compose.waitUntil(10_000) { compose.onAllNodes(hasText("Flames VS Chipolopolo")).fetchSemanticsNodes().isNotEmpty() }
		// A match that is not live opens nothing
		compose.onNodeWithText("Bullets VS Wanderers").performClick()
		assertNull(shadowOf(streams).nextStartedActivity)
		compose.onNodeWithText("Flames VS Chipolopolo").performClick()
		val intent = shadowOf(streams).nextStartedActivity
		assertEquals(StreamingActivity::class.java.name, intent.component!!.className)

		val live = Robolectric.buildActivity(StreamingActivity::class.java, intent).setup().get()
		assertEquals(base + "streams/1/live.wav", live.exoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
		// The stand-in's tone loads: the player is ready (or has already played it to the end)
		idle { live.exoPlayer.playbackState >= Player.STATE_READY }
		assertTrue(live.exoPlayer.playerError == null && live.exoPlayer.playbackState >= Player.STATE_READY)

		// The stand-in refuses the media of a match that is not live: the player's error shows, Okay leaves
		val refused = Robolectric.buildActivity(StreamingActivity::class.java,
			Intent().putExtra("stream_link", base + "streams/2/live.wav")).setup().get()
		idle { refused.exoPlayer.playerError != null && ShadowDialog.getLatestDialog()?.isShowing == true }
		val dialog = ShadowDialog.getLatestDialog()!!
		assertTrue(texts(dialog.window!!.decorView).contains("Streaming content is not available"))
		dialog.findViewById<View>(com.afollestad.materialdialogs.R.id.md_button_negative).performClick()
		idle { refused.isFinishing }
		assertTrue(refused.isFinishing)
	}
}
