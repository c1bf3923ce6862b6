package mw.co.tnm.topup.tnmsmartapp

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.auth.LoginActivity
import mw.co.tnm.topup.tnmsmartapp.auth.VerifyDeviceActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The start: who is sent where, from SmartApp's graph and preferences. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

	@Before
	fun startServer() {
		System.setProperty("api.base.url", StubServer.start())
	}

	@After
	fun stop() {
		StubServer.stop()
		// SmartApp sets Picasso's process-wide singleton once per application; each test has its own
		Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
	}

	/** The last screen of the app that was started (the location permission request is the system's, not a screen's). */
	private fun next(activity: Activity) =
		generateSequence { shadowOf(activity).nextStartedActivity }.firstNotNullOfOrNull { it.component?.className }

	@Test
	fun newUserIsSentToDeviceVerification() {
		// As on a phone, an activity that finishes in onCreate is not started or resumed.
		val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
		assertEquals(VerifyDeviceActivity::class.java.name, next(activity))
		assertTrue(activity.isFinishing)
	}

	@Test
	fun grantingFineLocationAsksForBackgroundLocationNext() {
		SmartApp.preferences!!.edit().clear().putBoolean("FRESH_LOGIN", true).commit()
		val app = RuntimeEnvironment.getApplication()
		shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
		val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		val fine = shadowOf(activity).lastRequestedPermission
		assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), fine.requestedPermissions)
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
		activity.onRequestPermissionsResult(fine.requestCode, fine.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
		assertArrayEquals(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions)
	}

	@Test
	fun onlyATrueFreshLoginCountsAsLoggedIn() {
		for (fresh in listOf(null, false, true)) {
			val editor = SmartApp.preferences!!.edit().clear()
			if (fresh != null) editor.putBoolean("FRESH_LOGIN", fresh)
			editor.commit()
			val activity = Robolectric.buildActivity(MainActivity::class.java).get()
			activity.ensureLoggedIn()
			if (fresh == true) {
				assertNull(next(activity))
				assertFalse(activity.isFinishing)
			} else {
				assertEquals(VerifyDeviceActivity::class.java.name, next(activity))
				assertTrue(activity.isFinishing)
			}
		}
		SmartApp.preferences = null
		val activity = Robolectric.buildActivity(MainActivity::class.java).get()
		activity.ensureLoggedIn()
		assertEquals(VerifyDeviceActivity::class.java.name, next(activity))
	}

	@Test
	fun loginAsksForTheTermsUntilTheyAreAccepted() {
		for (accepted in listOf(null, false, true)) {
			val editor = SmartApp.preferences!!.edit().clear()
			if (accepted != null) editor.putBoolean("TS_AND_CS", accepted)
			editor.commit()
			val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
			if (accepted == true) {
				assertNull(next(activity))
				assertFalse(activity.isFinishing)
			} else {
				assertEquals(PrivacyPolicyActivity::class.java.name, next(activity))
				assertTrue(activity.isFinishing)
			}
		}
	}
}
