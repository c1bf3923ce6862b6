package mw.co.tnm.topup.tnmsmartapp.home.streaming

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import mw.co.tnm.topup.tnmsmartapp.data.models.streaming.Stream
import mw.co.tnm.topup.tnmsmartapp.data.models.streaming.TeamOne
import mw.co.tnm.topup.tnmsmartapp.data.models.streaming.TeamTwo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The streams screen asks for the streams once, sends the tapped stream, and leaves through back
// when there is none to show.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamsScreenTest {
	@get:Rule
	val rule = createAndroidComposeRule<ComponentActivity>()

	@Test
	fun fetchesOnceAndSendsTheTappedStream() {
		val stream = Stream("", "", "", "Sat 20:00", 1, true, "2026-12-19 20:00:00", "http://127.0.0.1/live/1",
			TeamOne("Bullets"), TeamTwo("Wanderers"), "")
		val events = mutableListOf<StreamingEvents>()
		// The list is grouped under the match dates the view model gives
		val dates = SnapshotStateList<String>().apply { add("2026-12-19") }
		rule.setContent { Streams(StreamingState(streams = listOf(stream), matchDates = dates), { events.add(it) }) {} }
		rule.onNodeWithText("Bullets VS Wanderers").performClick()
		rule.waitForIdle()
		assertEquals(listOf(StreamingPolicy.altInstance, SelectStream(stream)), events)
	}

	@Test
	fun noStreamsOffersOnlyTheWayBack() {
		var back = 0
		rule.setContent { Streams(StreamingState(), {}) { back++ } }
		rule.onNodeWithText("There are no Football matches available for streaming").assertExists()
		rule.onNodeWithText("OK").performClick()
		assertEquals(1, back)
	}

	@Test
	fun noStreamsDialogWaitsForTheFetch() {
		rule.setContent { Streams(StreamingState(isLoading = true), {}) {} }
		rule.onNodeWithText("There are no Football matches available for streaming").assertDoesNotExist()
	}
}
