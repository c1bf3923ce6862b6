package mw.co.tnm.topup.tnmsmartapp.home.services.simswaps

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** SIM swaps (services position 10): the list by state, do-not-swap, and freeing a number with the SMS code. */
@RunWith(RobolectricTestRunner::class)
class SimSwapsTest {
	private lateinit var base: String
	private lateinit var token: String
	private val http = OkHttpClient()

	@Before
	fun signIn() {
		base = StubServer.start()
		System.setProperty("api.base.url", base)
		token = JsonParser.parseString(call(Request.Builder().url(base + "auth/sessions").post(FormBody.Builder().add("msisdn", "0888000001").build())))
			.asJsonObject.get("session").asString
		call(Request.Builder().url(base + "auth/login").post(FormBody.Builder().add("pin", StubServer.lastOtp("0888000001")).build()))
		SmartApp.preferences!!.edit().putString("DEVICE_GRANT_KEY", token).commit()
	}

	@After
	fun stop() {
		StubServer.stop()
		Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
	}

	private fun call(r: Request.Builder) = http.newCall(r.header("x-session-token", if (::token.isInitialized) token else "").build()).execute().body!!.string()

	private fun <T> await(done: () -> T?): T {
		val end = System.currentTimeMillis() + 10_000
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle()
			done()?.let { return it }
			Thread.sleep(10)
		}
		throw AssertionError("timed out")
	}

	private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
	private fun texts(v: View) = views(v).filter { it is TextView && it.visibility == View.VISIBLE }.joinToString("|") { (it as TextView).text }
	private fun dialog(text: String) = await { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing && texts(it.view).contains(text) } }

	/** The list as the screen shows it, and the row of that number tapped: its options sheet. */
	private fun options(screen: BrineLorActivity, msisdn: String, state: String): View {
		val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
		// After a change the list shows its old rows until the server's new ones come
		await { list.measure(0, 0); list.layout(0, 0, 480, 1600); texts(list).takeIf { it.contains("$state|") } }
		views(list).first { it.id == R.id.actionLayout && it.findViewById<TextView>(R.id.msisdn).text == msisdn }.performClick()
		return ShadowDialog.getLatestDialog().window!!.decorView
	}

	/** The phone receives the SMS, the user lets the app read it. */
	private fun sms(screen: Activity, text: String) {
		val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
			.putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("com.google.android.gms.auth.api.phone.USER_CONSENT"))
		shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).registeredReceivers
			.filter { it.intentFilter.hasAction(sms.action) }.forEach { it.broadcastReceiver.onReceive(screen, sms) }
		val asked = shadowOf(screen).nextStartedActivityForResult
		shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text))
	}

	@Test
	fun aNumberIsProtectedFromSwapsThenFreedWithTheSmsCode() {
		val screen = Robolectric.buildActivity(BrineLorActivity::class.java).setup().get()
		// 0888000003 has a swap under way, 0888000001 none: In Progress and Swappable
		options(screen, "0888000003", "In Progress")
		ShadowDialog.getLatestDialog().dismiss()
		options(screen, "0888000001", "Swappable").findViewById<View>(R.id.layout_downgrade_swap_dialog_neutral_button).performClick()
		dialog("protected from SIM swaps").getActionButton(WhichButton.NEGATIVE).performClick()

		options(screen, "0888000001", "Not Swappable").findViewById<View>(R.id.layout_downgrade_swap_dialog_cancel_button).performClick()
		val asked = await { shadowOf(screen).nextStartedActivity }
		assertEquals(RemoveBrineLorOTPVerificationActivity::class.java.name, asked.component!!.className)
		assertEquals("0888000001", asked.getStringExtra("phone_number"))
		val code = Robolectric.buildActivity(RemoveBrineLorOTPVerificationActivity::class.java, asked).setup().get()
		sms(code, "Your code is " + StubServer.lastOtp("0888000001"))
		dialog("can be swapped again").getActionButton(WhichButton.NEGATIVE).performClick()
		assertEquals(BrineLorActivity::class.java.name, shadowOf(code).nextStartedActivity.component!!.className)
		assertTrue(code.isFinishing)
		assertTrue(call(Request.Builder().url(base + "simswaps")).contains("\"msisdn\":\"0888000001\",\"swappable\":true"))
	}

	@Test
	fun aWrongSmsCodeIsRefusedAndTheNumberStaysProtectedUntilAResentCode() {
		call(Request.Builder().url(base + "simswaps/do-not-swap").post(FormBody.Builder().add("msisdn", "0888000001").build()))
		val tx = JsonParser.parseString(call(Request.Builder().url(base + "simswaps/do-not-swap/0888000001").delete()))
			.asJsonObject.getAsJsonObject("data").get("transaction_id").asString
		val code = Robolectric.buildActivity(RemoveBrineLorOTPVerificationActivity::class.java,
			Intent().putExtra("transaction_id", tx).putExtra("phone_number", "0888000001")).setup().get()
		sms(code, "Your code is 000000")
		dialog("Invalid OTP")
		assertFalse(code.isFinishing)
		assertTrue(call(Request.Builder().url(base + "simswaps")).contains("\"msisdn\":\"0888000001\",\"swappable\":false"))
		// Resend code (the sign-in resend endpoint): the new code is the one this removal waits for
		code.binding.button.performClick()
		await { code.verifyingDialog?.takeIf { !it.isShowing } }
		sms(code, "Your code is " + StubServer.lastOtp("0888000001"))
		dialog("can be swapped again")
	}

	@Test
	fun theScannedSimCodeFillsTheSelfSwapScreen() {
		val self = Robolectric.buildActivity(SelfBrineLorActivity::class.java).setup().get()
		self.binding.scanQr.performClick()
		assertTrue(self.isFinishing)
		val scan = Robolectric.buildActivity(ScanActivity::class.java, shadowOf(self).nextStartedActivity).setup().get()
		scan.scannerView!!.decoded("8926501000000000009")
		val opened = await { shadowOf(scan).nextStartedActivity }
		val filled = Robolectric.buildActivity(SelfBrineLorActivity::class.java, opened).setup().get()
		assertEquals("8926501000000000009", filled.binding.input.text.toString())
	}
}
