package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.Mudziwathu
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.ReceiptActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The savings-group job from its activity, as the services list starts it with the wallet PIN:
 * the group list, a group, a deposit from the wallet, its receipt.
 */
@RunWith(RobolectricTestRunner::class)
class MudziwathuTest {
	@get:Rule
	val compose = createEmptyComposeRule()

	private lateinit var base: String
	private val http = OkHttpClient()

	private fun post(path: String, token: String?, vararg form: String): String {
		val request = Request.Builder().url(base + path)
			.post(FormBody.Builder().apply { form.toList().chunked(2).forEach { add(it[0], it[1]) } }.build())
		token?.let { request.header("x-session-token", it) }
		return http.newCall(request.build()).execute().body!!.string()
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

	private fun await(text: String) = compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

	private fun type(label: String, text: String) = compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)

	@Test
	fun depositIntoAGroupFromTheList() {
		val intent = Intent(ApplicationProvider.getApplicationContext(), Mudziwathu::class.java).putExtra("PIN_EXTRA_KEY", "1234")
		ActivityScenario.launch<Mudziwathu>(intent).use { scenario ->
			await("Tigwirizane savings")
			compose.onNodeWithText("Tigwirizane savings").performClick()
			await("MK 12,000.00")
			compose.onNodeWithText("Deposit").performClick()
			await("Your Mpamba A/C Balance:")
			type("Amount (MWK)", "2000")
			await("Continue") // a spinner stands in its place while the balance loads
			compose.onNodeWithText("Continue").performSemanticsAction(SemanticsActions.OnClick)
			await("Your Wallet")
			compose.onNode(hasText("Confirm") and SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick)).performSemanticsAction(SemanticsActions.OnClick)
			var receipt: Intent? = null
			compose.waitUntil(10_000) { scenario.onActivity { receipt = shadowOf(it).nextStartedActivity }; receipt != null }
			assertEquals(ReceiptActivity::class.java.name, receipt!!.component!!.className)
			await("MK 14,000.00")
		}
	}

	@Test
	fun aTransferConfirmationShowsAnAmountWithPence() {
		val intent = Intent(ApplicationProvider.getApplicationContext(), Mudziwathu::class.java).putExtra("PIN_EXTRA_KEY", "1234")
		ActivityScenario.launch<Mudziwathu>(intent).use {
			await("Tigwirizane savings")
			compose.onNodeWithText("Tigwirizane savings").performClick()
			await("Send money")
			compose.onNodeWithText("Send money").performClick()
			await("Amount (K)")
			type("Phone Number", "0888000002")
			type("Amount (K)", "12.50")
			compose.onNodeWithText("Send").performClick()
			await("Confirm group transfer")
			compose.onNodeWithText("K12.5").assertExists()
		}
	}

	@Test
	fun theMembersStepShowsTheOwnNumberOnlyWhenOneIsStored() {
		SmartApp.preferences!!.edit().putString("PHONE_NUMBER_KEY", "0888000001").commit()
		val intent = Intent(ApplicationProvider.getApplicationContext(), Mudziwathu::class.java).putExtra("PIN_EXTRA_KEY", "1234")
		ActivityScenario.launch<Mudziwathu>(intent).use {
			await("Create a group")
			compose.onNodeWithText("Create a group").performClick()
			type("Group name", "Tiyeni club")
			compose.onNode(isToggleable()).performClick()
			compose.onNodeWithText("Next").performClick()
			await("ADDITIONAL MEMBERS")
			compose.onNodeWithText("0888000001 (You)").assertExists()
			SmartApp.preferences!!.edit().remove("PHONE_NUMBER_KEY").commit()
			compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Previous"))
			compose.onNodeWithText("Previous").performClick()
			compose.onNodeWithText("Next").performClick()
			await("ADDITIONAL MEMBERS")
			assertTrue(compose.onAllNodes(hasText("(You)", substring = true)).fetchSemanticsNodes().isEmpty())
		}
	}
}
