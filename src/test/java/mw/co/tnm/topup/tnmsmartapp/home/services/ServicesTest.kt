package mw.co.tnm.topup.tnmsmartapp.home.services

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.home.balances.BalancesFragment
import mw.co.tnm.topup.tnmsmartapp.home.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The tabs of the signed-in main screen: Mobile is the services hub, Home the balances, Account the settings. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {

	@Before
	fun start() {
		System.setProperty("api.base.url", StubServer.start())
	}

	@After
	fun stop() {
		StubServer.stop()
		Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
	}

	private fun texts(v: View): List<String> = when (v) {
		is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
		is TextView -> listOf(v.text.toString())
		else -> emptyList()
	}

	@Test
	fun theMobileTabShowsTheServicesHub() {
		SmartApp.preferences!!.edit().putBoolean("FRESH_LOGIN", true).commit()
		val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		val nav = main.findViewById<BottomNavigationView>(R.id.bottomNav)
		shadowOf(Looper.getMainLooper()).idle()
		assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is BalancesFragment)

		nav.selectedItemId = R.id.nav_account
		shadowOf(Looper.getMainLooper()).idle()
		assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is SettingsFragment)

		nav.selectedItemId = R.id.nav_mobile
		shadowOf(Looper.getMainLooper()).idle()
		val hub = main.supportFragmentManager.findFragmentById(R.id.container) as ServicesFragment
		val rows = texts(hub.binding.servicesList)
		assertEquals(14, rows.size)
		assertEquals(listOf("Mudzi Wathu", "Mpamba Statements", "Mpamba Receipts"), rows.take(3))
		assertEquals("Services", main.title)
	}
}
