package mw.co.tnm.topup.tnmsmartapp.home.services

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.home.balances.BalancesFragment
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.FeesActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.FeesDetailsActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The tabs of the signed-in main screen: Mobile is the services hub, Home the balances, Account the settings. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {

	private lateinit var base: String

	@Before
	fun start() {
		base = StubServer.start()
		System.setProperty("api.base.url", base)
	}

	private fun post(path: String, token: String?, vararg form: String): String {
		val request = Request.Builder().url(base + path).post(FormBody.Builder().apply { form.toList().chunked(2).forEach { add(it[0], it[1]) } }.build())
		token?.let { request.header("x-session-token", it) }
		return OkHttpClient().newCall(request.build()).execute().body!!.string()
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

	/** The fees screen lists the server's fee tables; a row opens that table's details. */
	@Test
	fun feesListOpensAFeesDetails() {
		val token = JsonParser.parseString(post("auth/sessions", null, "msisdn", "0888000001")).asJsonObject.get("session").asString
		post("auth/login", token, "pin", StubServer.lastOtp("0888000001"))
		SmartApp.preferences!!.edit().putString("DEVICE_GRANT_KEY", token).commit()
		val fees = Robolectric.buildActivity(FeesActivity::class.java).setup().get()
		val list = fees.binding.recyclerView
		val end = System.currentTimeMillis() + 10_000
		while (list.adapter == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
		assertEquals(3, list.adapter!!.itemCount)
		list.measure(0, 0); list.layout(0, 0, 480, 800)
		list.getChildAt(1).performClick()
		assertEquals("Cash out", FeesActivity.selectedFee!!.name)
		assertEquals(FeesDetailsActivity::class.java.name, shadowOf(fees).nextStartedActivity.component!!.className)
	}
}
