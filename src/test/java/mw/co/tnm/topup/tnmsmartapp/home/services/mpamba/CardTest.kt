package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba

import android.os.Looper
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.google.gson.JsonParser
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.DebitCardActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.KhadiMbambandeActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** The card (services position 5): its plans screen loads the card types and applies with the PIN. */
@RunWith(RobolectricTestRunner::class)
class CardTest {
	private lateinit var base: String
	private val http = OkHttpClient()

	@Before
	fun signIn() {
		base = StubServer.start()
		System.setProperty("api.base.url", base)
		val body = FormBody.Builder().add("msisdn", "0888000001").build()
		val token = JsonParser.parseString(http.newCall(Request.Builder().url(base + "auth/sessions").post(body).build())
			.execute().body!!.string()).asJsonObject.get("session").asString
		http.newCall(Request.Builder().url(base + "auth/login").header("x-session-token", token)
			.post(FormBody.Builder().add("pin", StubServer.lastOtp("0888000001")).build()).build()).execute().close()
		SmartApp.preferences!!.edit().putString("DEVICE_GRANT_KEY", token).commit()
	}

	@After
	fun stop() = StubServer.stop()

	private fun <T> await(done: () -> T?): T {
		val end = System.currentTimeMillis() + 10_000
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle()
			done()?.let { return it }
			Thread.sleep(10)
		}
		throw AssertionError("timed out")
	}

	private fun texts(v: android.view.View): List<String> = when (v) {
		is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
		is TextView -> listOf(v.text.toString())
		else -> emptyList()
	}

	private fun message(dialog: MaterialDialog) = texts(dialog.view).joinToString("|")

	@Test
	fun theCardAppliesForTheChosenPlanWithThePin() {
		val card = Robolectric.buildActivity(KhadiMbambandeActivity::class.java).setup().get()
		card.findViewById<TextView>(mw.co.tnm.topup.tnmsmartapp.R.id.navigateToProducts).performClick()
		val intent = shadowOf(card).nextStartedActivity
		assertEquals(DebitCardActivity::class.java.name, intent.component!!.className)

		val plans = Robolectric.buildActivity(DebitCardActivity::class.java, intent).setup().get()
		await { plans.cardData }
		assertEquals("Classic card", plans.binding.firstRadioButton.text.toString())
		assertEquals("14 days", plans.binding.daysTV.text.toString())

		// No plan chosen: an error alert, nothing sent.
		plans.binding.button.performClick()
		assertTrue(message(ShadowDialog.getLatestDialog() as MaterialDialog).contains("No card option selected"))

		plans.binding.secondRadioButton.isChecked = true
		plans.binding.button.performClick()
		val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
		assertTrue(message(confirm).contains("Gold card"))
		confirm.getInputField().setText("1234")
		confirm.getActionButton(WhichButton.POSITIVE).performClick()
		val done = await { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it !== confirm && message(it).contains("Your") } }
		assertTrue(message(done).contains("Your Gold card will be ready for collection at Lilongwe City Centre shop"))
		done.getActionButton(WhichButton.POSITIVE).performClick()
		shadowOf(Looper.getMainLooper()).idle()
		assertTrue(plans.isFinishing)
	}
}
