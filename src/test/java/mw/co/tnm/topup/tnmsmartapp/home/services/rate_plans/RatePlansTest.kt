package mw.co.tnm.topup.tnmsmartapp.home.services.rate_plans

import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** Rate plans: the subscriber's plans from the server, a switch confirmed with Yes, and a main plan that cannot be removed. */
@RunWith(RobolectricTestRunner::class)
class RatePlansTest {
	@get:Rule
	val compose = createEmptyComposeRule()

	private lateinit var base: String

	private fun post(path: String, token: String?, vararg form: String): String {
		val request = Request.Builder().url(base + path).post(FormBody.Builder().apply { form.toList().chunked(2).forEach { add(it[0], it[1]) } }.build())
		token?.let { request.header("x-session-token", it) }
		return OkHttpClient().newCall(request.build()).execute().body!!.string()
	}

	@Before
	fun signIn() {
		base = StubServer.start()
		System.setProperty("api.base.url", base)
		val token = JsonParser.parseString(post("auth/sessions", null, "msisdn", "0888000001")).asJsonObject.get("session").asString
		post("auth/login", token, "pin", StubServer.lastOtp("0888000001"))
		SmartApp.preferences!!.edit().putString("DEVICE_GRANT_KEY", token).commit()
	}

	@After
	fun stop() {
		StubServer.stop()
		Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
	}

	private fun await(text: String) = compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

	private fun answer(question: String, button: WhichButton) {
		compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowDialog.getLatestDialog()?.isShowing == true }
		val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
		assertEquals(question, dialog.view.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString())
		dialog.getActionButton(button).performClick()
	}

	@Test
	fun aPlanIsTakenOnceConfirmedAndTheMainPlanIsNotRemoved() {
		ActivityScenario.launch(RatePlansActivity::class.java).use {
			await("3 OPTIONS AVAILABLE")
			await("60 minutes Remaining")
			compose.onNodeWithText("Tiyeni").performClick()
			answer("Are you sure you would like to enable the Tiyeni rate plan ?", WhichButton.NEGATIVE)
			compose.onNodeWithText("Tiyeni").performClick()
			answer("Are you sure you would like to enable the Tiyeni rate plan ?", WhichButton.POSITIVE)
			// The server moved the line to Tiyeni: its allowance shows, Pamodzi's no longer does.
			await("100 minutes Remaining")
			assertEquals(0, compose.onAllNodes(hasText("60 minutes Remaining")).fetchSemanticsNodes().size)

			compose.onNodeWithText("Tiyeni").performClick()
			answer("Are you sure you would like to deactivate Tiyeni rate plan ?", WhichButton.POSITIVE)
			answer("Your main rate plan cannot be removed; switch to another one instead", WhichButton.NEGATIVE)
			await("100 minutes Remaining")
		}
	}
}
