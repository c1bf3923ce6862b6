package mw.co.tnm.topup.tnmsmartapp.auth

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import org.junit.After
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.textfield.TextInputLayout
import mw.co.tnm.topup.tnmsmartapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** Sign-in: login -> device verification by the SMS code -> ID check -> PIN -> the dashboard. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

	@Before
	fun startServer() {
		System.setProperty("api.base.url", StubServer.start())
	}

	@After
	fun stop() {
		StubServer.stop()
		Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
	}

	private fun next(activity: Activity, wait: Boolean = true): String? {
		for (i in 0 until 200) {
			shadowOf(Looper.getMainLooper()).idle()
			val started = shadowOf(activity).nextStartedActivity
			if (started != null || !wait) return started?.component?.className
			Thread.sleep(20)
		}
		return null
	}

	@Test
	fun aNewUserSignsInWithTheSmsCodeTheIdNumberAndThePin() {
		SmartApp.preferences!!.edit().clear().putBoolean("TS_AND_CS", true).commit()
		val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
		ViewModelProvider(login)[LoginViewModel::class.java].attemptLogin("0888000001", "Android", "Robolectric")
		assertEquals(VerifyDeviceActivity::class.java.name, next(login))
		assertTrue(SmartApp.preferences!!.getBoolean("NEW_LOGIN", false))

		val verify = Robolectric.buildActivity(VerifyDeviceActivity::class.java).setup().get()
		assertEquals(null, next(verify, wait = false))
		// The platform's services app sends the SMS broadcast: the receiver is open to it, and only to holders of its permission
		val receiver = shadowOf(verify.application).registeredReceivers.last { it.intentFilter.hasAction(SmsRetriever.SMS_RETRIEVED_ACTION) }
		assertEquals(SmsRetriever.SEND_PERMISSION, receiver.broadcastPermission)
		assertTrue("exported", receiver.flags and android.content.Context.RECEIVER_EXPORTED != 0)
		sms(verify, "Your code: " + StubServer.lastOtp("0888000001"))
		assertEquals(IdVerificationActivity::class.java.name, next(verify))

		val id = Robolectric.buildActivity(IdVerificationActivity::class.java).setup().get()
		id.binding.inputIdNumber.setText("MW100001")
		id.binding.confirmIdNumber.performClick()
		assertEquals(PinActivity::class.java.name, next(id))

		val pin = Robolectric.buildActivity(PinActivity::class.java).setup().get()
		pin.binding.pin.setText("9999")
		pin.binding.button.performClick()
		assertEquals("Incorrect PIN", shownMessage())
		assertEquals(null, next(pin, wait = false))
		pin.binding.pin.setText("1234")
		pin.binding.button.performClick()
		for (i in 0 until 200) { shadowOf(Looper.getMainLooper()).idle(); if (pin.viewModel.post.value != null) break; Thread.sleep(20) }
		shadowOf(Looper.getMainLooper()).idle()
		(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		assertEquals(MainActivity::class.java.name, next(pin))
		assertTrue(SmartApp.preferences!!.getBoolean("FRESH_LOGIN", false))
	}

	/** The SMS consent screen's answer: the message the user let the app read. */
	private fun sms(verify: VerifyDeviceActivity, message: String) {
		Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
			.apply { isAccessible = true }.invoke(verify, 1462, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message))
	}

	/** The text of the message dialog BaseActivity.showMessage shows, once the server has answered. */
	private fun shownMessage(): String? {
		for (i in 0 until 200) {
			shadowOf(Looper.getMainLooper()).idle()
			ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message)
				?.let { return it.text.toString() }
			Thread.sleep(20)
		}
		return null
	}

	@Test
	fun loginRefusesAnEmptyFieldAndANumberTheNetworkDoesNotKnow() {
		SmartApp.preferences!!.edit().clear().putBoolean("TS_AND_CS", true).commit()
		val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
		// Continue, a Compose button, with the phone field empty
		val submit = (login.findViewById<ViewGroup>(R.id.submit).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
		generateSequence(listOf(submit)) { nodes -> nodes.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
			.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick)?.action }()
		assertEquals("Please enter valid TNM number", login.findViewById<TextInputLayout>(R.id.butPhonelayout).error)
		assertEquals(null, next(login, wait = false))

		ViewModelProvider(login)[LoginViewModel::class.java].attemptLogin("0888999999", "Android", "Robolectric")
		for (i in 0 until 200) { shadowOf(Looper.getMainLooper()).idle(); if (ShadowToast.getLatestToast() != null) break; Thread.sleep(20) }
		assertEquals("The number 0888999999 is not a registered subscriber", ShadowToast.getTextOfLatestToast())
		assertEquals(null, next(login, wait = false))
		assertFalse(SmartApp.preferences!!.contains("NEW_LOGIN"))
	}

	@Test
	fun theVerificationScreenShowsAWrongCodeAndAMissingSession() {
		// No login yet: the server answers 401
		SmartApp.preferences!!.edit().clear().putBoolean("NEW_LOGIN", true).commit()
		val stranger = Robolectric.buildActivity(VerifyDeviceActivity::class.java).setup().get()
		sms(stranger, "Your code: 123456")
		assertEquals("Unauthenticated.", shownMessage())
		assertEquals(null, next(stranger, wait = false))

		SmartApp.preferences!!.edit().clear().putBoolean("TS_AND_CS", true).commit()
		val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
		ViewModelProvider(login)[LoginViewModel::class.java].attemptLogin("0888000002", "Android", "Robolectric")
		assertEquals(VerifyDeviceActivity::class.java.name, next(login))
		val verify = Robolectric.buildActivity(VerifyDeviceActivity::class.java).setup().get()
		ShadowDialog.reset()
		val wrong = if (StubServer.lastOtp("0888000002") == "000000") "111111" else "000000"
		sms(verify, "Your code: $wrong")
		assertEquals("The verification code is invalid", shownMessage())
		assertEquals(null, next(verify, wait = false))
	}

	@Test
	fun theIdCheckAsksForANumberAndRefusesAWrongOne() {
		SmartApp.preferences!!.edit().clear().putBoolean("TS_AND_CS", true).commit()
		val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
		ViewModelProvider(login)[LoginViewModel::class.java].attemptLogin("0888000001", "Android", "Robolectric")
		assertEquals(VerifyDeviceActivity::class.java.name, next(login))

		val id = Robolectric.buildActivity(IdVerificationActivity::class.java).setup().get()
		id.binding.inputIdNumber.setText("MW999999")
		ShadowToast.reset() // the login's own "Success" toast is not the check's answer
		id.binding.confirmIdNumber.performClick()
		for (i in 0 until 200) { shadowOf(Looper.getMainLooper()).idle(); if (ShadowToast.getLatestToast() != null) break; Thread.sleep(20) }
		assertEquals("Wrong ID number", ShadowToast.getTextOfLatestToast())
		assertEquals(null, next(id, wait = false))
	}
}
