package mw.co.tnm.topup.tnmsmartapp.home.services

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Biller
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayBillsActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.SubscriptionsActivity
import mw.co.tnm.topup.tnmsmartapp.home.balances.BalancesFragment
import mw.co.tnm.topup.tnmsmartapp.home.services.keep.KeepMyNumberActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.FeesActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.MpambaStatementsActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.faqs.FAQsActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.incident.ReportIncidentActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.rating.RateUsActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.FeesDetailsActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.ManageSavedAccountsActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.KhadiMbambandeActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.simswaps.BrineLorActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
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
		System.clearProperty("robolectric.useRealSpinnerSelection")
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
	private fun signIn() {
		val token = JsonParser.parseString(post("auth/sessions", null, "msisdn", "0888000001")).asJsonObject.get("session").asString
		post("auth/login", token, "pin", StubServer.lastOtp("0888000001"))
		SmartApp.preferences!!.edit().putString("DEVICE_GRANT_KEY", token).commit()
	}

	private fun idle(done: () -> Boolean) {
		val end = System.currentTimeMillis() + 10_000
		while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
	}

	private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

	@Test
	fun feesListOpensAFeesDetails() {
		signIn()
		val fees = Robolectric.buildActivity(FeesActivity::class.java).setup().get()
		val list = fees.binding.recyclerView
		idle { list.adapter != null }
		assertEquals(3, list.adapter!!.itemCount)
		list.measure(0, 0); list.layout(0, 0, 480, 800)
		list.getChildAt(1).performClick()
		assertEquals("Cash out", FeesActivity.selectedFee!!.name)
		assertEquals(FeesDetailsActivity::class.java.name, shadowOf(fees).nextStartedActivity.component!!.className)
	}

	/** The wallet statements screen, opened with the right PIN, shows the wallet's balance. */
	@Test
	fun walletStatementsShowTheBalance() {
		signIn()
		val screen = Robolectric.buildActivity(MpambaStatementsActivity::class.java, Intent().putExtra("MPAMBA_PIN", "1234")).setup().get()
		val balance = screen.findViewById<TextView>(R.id.tv_balance)
		idle { balance.text.isNotEmpty() }
		assertEquals("MK 25,000.00", balance.text.toString())
	}

	/** Saved accounts: tapping a product row edits its saved account (the row's handler takes the account, not the row). */
	@Test
	fun aSavedAccountsProductRowEditsItsAccount() {
		signIn()
		val saved = Robolectric.buildActivity(ManageSavedAccountsActivity::class.java).setup().get()
		val list = saved.binding.recyclerView
		idle { list.adapter != null }
		list.measure(0, 0); list.layout(0, 0, 480, 800)
		assertEquals("Prepaid electricity", texts(list.getChildAt(0)).first())
		list.getChildAt(0).performClick()
		assertEquals(listOf("Home power", "04123456789"), listOf(R.id.name, R.id.account).map { dialog().findViewById<EditText>(it).text.toString() })
	}

	/** Keep my number offers the server's periods; the number must start with 0, be one's own line, and is then kept. */
	@Test
	fun keepMyNumberKeepsOnlyOnesOwnLine() {
		signIn()
		val keep = Robolectric.buildActivity(KeepMyNumberActivity::class.java).setup().get()
		idle { keep.binding.optionOne.visibility == View.VISIBLE }
		assertEquals(listOf("1 year", "2 years"), listOf(keep.binding.optionOne.text, keep.binding.optionTwo.text).map { it.toString() })
		keep.binding.networkGroup.check(R.id.optionTwo)
		fun confirm(number: String) {
			keep.binding.numberInput.setText(number)
			keep.binding.confirmButton.performClick()
			dialog().getActionButton(WhichButton.POSITIVE).performClick()
		}
		confirm("888000001")
		assertEquals("Enter a valid phone number", keep.binding.numberLayout.error.toString())
		confirm("0888000002")
		idle { texts(dialog().view).contains("The number 0888000002 is not one of your lines") }
		assertTrue(texts(dialog().view).contains("Keep my number failed"))
		confirm("0888000001")
		idle { texts(dialog().view).contains("Number reserved successfully") }
		dialog().getActionButton(WhichButton.NEGATIVE).performClick()
		assertTrue(keep.isFinishing)
	}

	/** The hub's rows open their screens (statements after the wallet PIN); a contacts row dials its number. */
	@Test
	fun theHubsRowsOpenTheirScreens() {
		SmartApp.preferences!!.edit().putBoolean("FRESH_LOGIN", true).commit()
		val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_mobile
		shadowOf(Looper.getMainLooper()).idle()
		val rows = (main.supportFragmentManager.findFragmentById(R.id.container) as ServicesFragment).binding.servicesList
		fun open(position: Int) = rows.getChildAt(position).performClick().let { shadowOf(main).nextStartedActivity.component!!.className }
		assertEquals(listOf(KhadiMbambandeActivity::class, FeesActivity::class, KeepMyNumberActivity::class, BrineLorActivity::class, FAQsActivity::class, ContactsActivity::class).map { it.java.name },
			listOf(5, 6, 9, 10, 12, 13).map(::open))
		rows.getChildAt(1).performClick()
		dialog().getInputField().setText("1234")
		dialog().getActionButton(WhichButton.POSITIVE).performClick()
		assertEquals("1234", shadowOf(main).nextStartedActivity.getStringExtra("MPAMBA_PIN"))
		val contacts = Robolectric.buildActivity(ContactsActivity::class.java).setup().get()
		contacts.findViewById<View>(R.id.mpambaCare).performClick()
		assertEquals("tel:105", shadowOf(contacts).nextStartedActivity.data.toString())
	}

	/** A signed-in user's Mobile tab: the hub's row at [position] opens [screen], started with the hub's intent. */
	private fun <T : Activity> fromHub(position: Int, screen: Class<T>): T {
		signIn()
		SmartApp.preferences!!.edit().putBoolean("FRESH_LOGIN", true).commit()
		val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_mobile
		shadowOf(Looper.getMainLooper()).idle()
		(main.supportFragmentManager.findFragmentById(R.id.container) as ServicesFragment).binding.servicesList.getChildAt(position).performClick()
		val intent = shadowOf(main).nextStartedActivity
		assertEquals(screen.name, intent.component!!.className)
		return Robolectric.buildActivity(screen, intent).setup().get()
	}

	/** Rate Us: six ratings, two services, personal use and the slider, then SUBMIT ([internet] 0 is "Choose rating"). */
	private fun rate(internet: Int) = fromHub(3, RateUsActivity::class.java).apply {
		listOf(R.id.customer_care_spinner to 4, R.id.airtime_spinner to 5, R.id.mpamba_spinner to 3, R.id.network_spinner to 2, R.id.calls_spinner to 4, R.id.internet_spinner to internet)
			.forEach { (id, n) -> findViewById<Spinner>(id).setSelection(n) }
		listOf(R.id.calls_check_box, R.id.mpamba_check_box, R.id.personal_check_box).forEach { findViewById<View>(it).performClick() }
		findViewById<SeekBar>(R.id.seek_bar).progress = 5
		findViewById<View>(R.id.submit_button).performClick()
	}

	@Test
	fun rateUsSendsTheRatingAndCloses() {
		val rate = rate(5)
		idle { rate.isFinishing }
		assertTrue(texts(dialog().view).contains("Thank you for rating us"))
	}

	@Test
	fun rateUsRefusesARatingLeftUnchosenAndSendsNothing() {
		val rate = rate(0)
		shadowOf(Looper.getMainLooper()).idle()
		assertTrue(texts(dialog().view).containsAll(listOf("Validation Error", "Choose internet rating")))
		assertFalse(rate.isFinishing)
	}

	/** Report an Incident with the server's categories; a chosen category's problems replace the others (a real spinner selection). */
	private fun incident(): ReportIncidentActivity {
		System.setProperty("robolectric.useRealSpinnerSelection", "true")
		return fromHub(4, ReportIncidentActivity::class.java).also { idle { it.allCategories.size == 2 } }
	}

	@Test
	fun reportAnIncidentSendsTheChosenProblem() {
		val incident = incident()
		incident.binding.categorySpinner.setSelection(1)
		idle { incident.binding.problemSpinner.selectedItem == "Wrong charge" }
		assertEquals(1, incident.binding.problemSpinner.count)
		incident.binding.text.setText("Area 47, Lilongwe")
		incident.binding.button.performClick()
		idle { !incident.loadingDialog!!.isShowing }
		assertTrue(texts(dialog().view).contains("Your report has been sent successfully"))
	}

	/** The spinner may report a selection without its row view (say, restored after a rotation). */
	@Test
	fun aCategoryReportedWithoutItsRowViewStillListsItsProblems() {
		val incident = incident()
		incident.binding.categorySpinner.onItemSelectedListener!!.onItemSelected(incident.binding.categorySpinner, null, 1, 1L)
		assertEquals("Wrong charge", incident.binding.problemSpinner.selectedItem)
	}

	@Test
	fun reportAnIncidentRefusesAnEmptyLocation() {
		val incident = incident()
		incident.binding.button.performClick()
		assertEquals("Please enter location", incident.binding.locationLayout.error.toString())
		assertFalse(incident.loadingDialog!!.isShowing)
	}

	/** Signed out, the issues never load: a submit asks for a category and problem instead of crashing. */
	@Test
	fun reportAnIncidentWithoutIssuesAsksForAProblem() {
		val incident = Robolectric.buildActivity(ReportIncidentActivity::class.java).setup().get()
		idle { !incident.loadingDialog!!.isShowing }
		incident.binding.text.setText("Area 47, Lilongwe")
		incident.binding.button.performClick()
		shadowOf(Looper.getMainLooper()).idle()
		assertTrue(texts(dialog().view).contains("Please select a category and problem"))
	}

	@Test
	fun aBillerWithNoProductsIsListed() {
		PayBillsActivity.serviceList = listOf(Gson().fromJson("""{"id":7,"name":"New biller","media":[],"products":[]}""", Biller::class.java))
		val list = Robolectric.buildActivity(SubscriptionsActivity::class.java).setup().get().binding.expandableList
		list.measure(0, 0); list.layout(0, 0, 480, 1600)
		PayBillsActivity.serviceList = null
		assertTrue(texts(list).contains("New biller"))
	}
}
