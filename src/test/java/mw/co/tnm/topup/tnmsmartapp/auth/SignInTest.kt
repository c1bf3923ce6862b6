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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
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
		val sms = Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code: " + StubServer.lastOtp("0888000001"))
		Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
			.apply { isAccessible = true }.invoke(verify, 1462, Activity.RESULT_OK, sms)
		val vm = ViewModelProvider(verify)[VerifyDeviceViewModel::class.java]
		for (i in 0 until 200) { shadowOf(Looper.getMainLooper()).idle(); if (vm.postOtp.value != null) break; Thread.sleep(20) }
		assertEquals(1, vm.postOtp.value)

		val id = Robolectric.buildActivity(IdVerificationActivity::class.java).setup().get()
		id.binding.inputIdNumber.setText("MW100001")
		id.binding.confirmIdNumber.performClick()
		assertEquals(PinActivity::class.java.name, next(id))

		val pin = Robolectric.buildActivity(PinActivity::class.java).setup().get()
		pin.binding.pin.setText("1234")
		pin.binding.button.performClick()
		for (i in 0 until 200) { shadowOf(Looper.getMainLooper()).idle(); if (pin.viewModel.post.value != null) break; Thread.sleep(20) }
		shadowOf(Looper.getMainLooper()).idle()
		(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		assertEquals(MainActivity::class.java.name, next(pin))
	}
}
