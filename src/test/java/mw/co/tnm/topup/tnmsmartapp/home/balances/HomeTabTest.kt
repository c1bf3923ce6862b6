package mw.co.tnm.topup.tnmsmartapp.home.balances

import android.app.Activity
import android.content.DialogInterface
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.adapters.ItemsAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.data.models.notifications.Data
import mw.co.tnm.topup.tnmsmartapp.data.models.notifications.Notification
import mw.co.tnm.topup.tnmsmartapp.data.models.notifications.NotificationItem
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.RedeemPoints
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise.RedeemMerchandise
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.MpambaWithdrawActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayBillsActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers.TransfersActivity
import mw.co.tnm.topup.tnmsmartapp.home.notifications.NotificationActivity
import mw.co.tnm.topup.tnmsmartapp.home.notifications.NotificationsActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.TopUpActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing.BundleSharingActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing.ConfirmBeneficiaryActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.accounts.AccountsActivity
import mw.co.tnm.topup.tnmsmartapp.home.statements.FileDownloadedOpenAction
import mw.co.tnm.topup.tnmsmartapp.home.statements.StatementsActivity
import mw.co.tnm.topup.tnmsmartapp.home.usage.PrepaidUsageActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import stubs.server.StubServer

/** The home tab against the server stand-in: its buttons, usage, statements, notifications. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
	@get:Rule
	val compose = createEmptyComposeRule()

	@Before
	fun start() {
		System.setProperty("api.base.url", StubServer.start())
		// A phone's public folders lie in its shared storage
		ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
		Robolectric.buildActivity(PrepaidUsageActivity::class.java)
	}

	@After
	fun stop() {
		StubServer.stop()
		MainActivity.usage = null
		MainActivity.subscriber = null
		Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
		// FileProvider keeps its roots per authority, and each test has its own storage folder
		(FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
	}

	private fun signIn(msisdn: String) {
		val base = System.getProperty("api.base.url")
		val http = OkHttpClient()
		fun post(path: String, token: String?, vararg form: String): String {
			val body = FormBody.Builder().apply { form.toList().chunked(2).forEach { add(it[0], it[1]) } }.build()
			val request = Request.Builder().url(base + path).post(body)
			token?.let { request.header("x-session-token", it) }
			return http.newCall(request.build()).execute().body!!.string()
		}
		val token = JsonParser.parseString(post("auth/sessions", null, "msisdn", msisdn)).asJsonObject.get("session").asString
		post("auth/login", token, "pin", StubServer.lastOtp(msisdn))
		SmartApp.preferences!!.edit().putString("DEVICE_GRANT_KEY", token).putBoolean("FRESH_LOGIN", true)
			.putBoolean("TS_AND_CS", true).commit()
	}

	private fun idle(done: () -> Boolean) {
		val end = System.currentTimeMillis() + 20_000
		while (!done() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle()
			Thread.sleep(10)
		}
	}

	private fun texts(v: View): List<String> = when (v) {
		is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
		is TextView -> listOf(v.text.toString())
		else -> emptyList()
	}

	private fun dialogShows(text: String): Boolean {
		idle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView).contains(text) } == true }
		return texts(ShadowDialog.getLatestDialog()!!.window!!.decorView).contains(text)
	}

	private fun await(text: String) = compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

	private fun Activity.view(id: String): View = findViewById(resources.getIdentifier(id, "id", packageName))
	private fun Activity.list(id: String): RecyclerView = view(id) as RecyclerView

	private fun opens(activity: Activity, id: String): String? {
		activity.view(id).performClick()
		shadowOf(Looper.getMainLooper()).idle()
		return shadowOf(activity).nextStartedActivity?.component?.className
	}

	@Test
	fun eachHomeButtonOpensItsScreen() {
		signIn("0888000001")
		val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		idle { MainActivity.usage != null }
		assertEquals(PrepaidUsageActivity::class.java.name, opens(main, "tvMoreUsage"))
		assertEquals(OffersActivity::class.java.name, opens(main, "tvMoreOffers"))
		assertEquals(AllBalancesActivity::class.java.name, opens(main, "tvMoreBalances"))
		assertEquals(AccountsActivity::class.java.name, opens(main, "tvSwitchAccount"))
		assertEquals(StatementsActivity::class.java.name, opens(main, "tvViewStatements"))
		assertEquals(TransfersActivity::class.java.name, opens(main, "layoutSendMoney"))
		assertEquals(PayBillsActivity::class.java.name, opens(main, "layoutPayBills"))
		assertEquals(MpambaWithdrawActivity::class.java.name, opens(main, "layoutWithdraw"))
		compose.onNodeWithText("REDEEM").performClick()
		assertEquals(RedeemPoints::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
		// The recharge sheet: own number -> the voucher top-up
		main.view("tvRecharge").performClick()
		assertTrue(dialogShows("Recharge my number (voucher)"))
		ShadowDialog.getLatestDialog()!!.findViewById<View>(main.resources.getIdentifier("recharge_my_number", "id", main.packageName)).performClick()
		assertEquals(TopUpActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)

		// Usage reads the cached subscriber: its data bundles (1GB Weekly, 10GB Monthly) are rows of the list
		val usage = Robolectric.buildActivity(PrepaidUsageActivity::class.java).setup().get()
		assertEquals("MK 5,000.00", (usage.view("balanceText") as TextView).text.toString())
		assertEquals(2, usage.list("recyclerView").adapter!!.itemCount)
	}

	@Test
	fun usageAndAllBalancesWithNothingCachedGoBackToTheStart() {
		val usage = Robolectric.buildActivity(PrepaidUsageActivity::class.java).setup().get()
		assertEquals(MainActivity::class.java.name, shadowOf(usage).nextStartedActivity?.component?.className)
		assertTrue(usage.isFinishing)
		val balances = Robolectric.buildActivity(AllBalancesActivity::class.java).setup().get()
		assertEquals(MainActivity::class.java.name, shadowOf(balances).nextStartedActivity?.component?.className)
		assertTrue("back from the start does not bring it up again", balances.isFinishing)
	}

	@Test
	fun statementsListAndDownloadAndAnEmptyHistory() {
		signIn("0888000001")
		val statements = Robolectric.buildActivity(StatementsActivity::class.java).setup().get()
		idle { statements.binding.recyclerView.adapter != null }
		assertEquals(1, statements.binding.recyclerView.adapter!!.itemCount)
		statements.binding.recyclerView.measure(0, 0)
		statements.binding.recyclerView.layout(0, 0, 1000, 2000)
		statements.binding.recyclerView.getChildAt(0).findViewById<View>(statements.resources.getIdentifier("statusIcon", "id", statements.packageName)).performClick()
		assertTrue(dialogShows("Invoice downloaded successfully"))
		// Open File hands the saved invoice to a viewer through the app's FileProvider
		(ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
		assertEquals("content", shadowOf(statements).nextStartedActivity.data?.scheme)

		signIn("0888000002")
		val empty = Robolectric.buildActivity(StatementsActivity::class.java).setup().get()
		assertTrue(dialogShows("No statements found"))
		assertEquals(null, empty.binding.recyclerView.adapter)
	}

	@Test
	fun openingAnInvoiceNoInstalledAppHandlesKeepsTheScreen() {
		signIn("0888000001")
		val statements = Robolectric.buildActivity(StatementsActivity::class.java).setup().get()
		// No installed app views a PDF
		shadowOf(statements.application).checkActivities(true)
		shadowOf(statements).clearNextStartedActivities()
		FileDownloadedOpenAction(statements, "Invoice1.pdf")(MaterialDialog(statements))
		assertEquals(null, shadowOf(statements).nextStartedActivity)
	}

	@Test
	fun theServersAdImagesFillTheCarousel() {
		signIn("0888000001")
		val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		idle { MainActivity.subscriber != null }
		okhttp3.mockwebserver.MockWebServer().use { images ->
			images.enqueue(okhttp3.mockwebserver.MockResponse().setResponseCode(404))
			val home = main.supportFragmentManager.findFragmentById(mw.co.tnm.topup.tnmsmartapp.R.id.container) as BalancesFragment
			val subscriber = MainActivity.subscriber!!
			home.showBalances(subscriber.copy(ads = subscriber.ads.copy(images = listOf(images.url("/ads/1.png").toString()))))
			idle { images.requestCount > 0 }
			assertEquals("/ads/1.png", images.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS)?.path)
		}
	}

	@Test
	fun allBalancesShowEachBundlesNameAndValue() {
		signIn("0888000001")
		Robolectric.buildActivity(MainActivity::class.java).setup()
		idle { MainActivity.subscriber != null }
		val rows = Robolectric.buildActivity(AllBalancesActivity::class.java).setup().get().list("balancesRecycler")
		rows.measure(0, 0); rows.layout(0, 0, 480, 1600)
		assertTrue(texts(rows).containsAll(listOf("1GB Weekly", "10GB Monthly", "10.00 GB")))
	}

	@Test
	fun aReadNotificationIsDeleted() {
		signIn("0888000001")
		val list = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
		val rows = list.list("statements_recycler_view")
		idle { rows.adapter != null }
		// A day header, then the day's notification
		assertEquals(2, rows.adapter!!.itemCount)
		rows.measure(0, 0)
		rows.layout(0, 0, 1000, 2000)
		assertEquals(listOf("01 Dec 2026"), texts(rows.getChildAt(0)))
		rows.getChildAt(1).performClick()
		assertEquals(NotificationActivity::class.java.name, shadowOf(list).nextStartedActivity?.component?.className)
		assertEquals("Welcome", NotificationsActivity.selectedNotification!!.notification.data.title)

		// Reading it deletes it on the server: the list comes back empty
		Robolectric.buildActivity(NotificationActivity::class.java).setup()
		Thread.sleep(300)
		shadowOf(Looper.getMainLooper()).idle()
		Robolectric.buildActivity(NotificationsActivity::class.java).setup()
		assertTrue(dialogShows("You don't have notifications"))
	}

	@Test
	fun aTappedNotificationIsHandedToTheListsCallback() {
		val chosen = mutableListOf<Pair<String, String>>()
		val note = Notification("2026-12-01T08:00:00.000Z", Data("Your bundle is ready", "", "Welcome"), "n1", "1", "user", "2026-12-01", "info", "2026-12-01")
		val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
		val rows = RecyclerView(activity).apply {
			layoutManager = LinearLayoutManager(activity)
			adapter = ItemsAdapter(arrayListOf<NotificationItem>(NotificationItem.DataItem(note))) { id, body -> chosen.add(id to body) }
		}
		rows.measure(0, 0)
		rows.layout(0, 0, 1000, 2000)
		rows.getChildAt(0).performClick()
		assertEquals(listOf("n1" to "Your bundle is ready"), chosen)
	}

	@Test
	fun redeemingSmileBundlesUntilThePointsRunOut() {
		signIn("0888000001")
		Robolectric.buildActivity(MainActivity::class.java).setup()
		idle { MainActivity.subscriber != null }
		ActivityScenario.launch(RedeemPoints::class.java).use {
			fun redeem(bundle: String) = compose.onNodeWithText(bundle, substring = true).performClick().also { compose.onNodeWithText("Yes").performClick() }
			// 340 points: the 500-point SMS bundle is not offered
			await("Get 200 MB")
			compose.onAllNodes(hasText("Get 50 SMS", substring = true)).assertCountEquals(0)
			redeem("Get 200 MB")
			await("You have bought 200MB Smile")
			redeem("Get 20 min")
			await("You have bought 20 Minutes Smile")
			// 90 points left: the server refuses the 100-point bundle
			redeem("Get 200 MB")
			await("You do not have enough Smile points for 200MB Smile")
		}
	}

	@Test
	fun merchandiseItsCollectionPointAndA401() {
		ActivityScenario.launch(RedeemMerchandise::class.java).use {
			await("Unauthenticated.")
			compose.onNodeWithText("OK").performClick()
			compose.onAllNodes(hasText("Unauthenticated.")).assertCountEquals(0)
		}
		signIn("0888000001")
		ActivityScenario.launch(RedeemMerchandise::class.java).use {
			await("Cap")
			compose.onNodeWithText("Cap").performClick()
			await("Branded cap")
			compose.onNodeWithText("Collection Point").assertExists()
			compose.onNodeWithText("300 Points").assertExists()
		}
	}

	@Test
	fun theChosenMerchandisesColoursAreTappableSwatches() {
		signIn("0888000001")
		ActivityScenario.launch(RedeemMerchandise::class.java).use { scenario ->
			await("Cap")
			compose.onNodeWithText("Cap").performClick()
			await("Branded cap")
			scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
			// Back on the list, the header shows the cap's two colours, each a 30dp swatch
			val swatch = hasClickAction() and hasContentDescription("") and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
			compose.waitUntil(10_000) { compose.onAllNodes(swatch).fetchSemanticsNodes().size == 2 }
			compose.onAllNodes(swatch)[0].assertWidthIsEqualTo(30.dp)
			compose.onAllNodes(swatch)[1].assertWidthIsEqualTo(30.dp)
		}
	}

	@Test
	fun aBundleRowsShareSharesSomeOfItWithTheCode() {
		signIn("0888000001")
		val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		val rows = main.list("rvBalances")
		idle { rows.adapter?.itemCount == 2 }
		rows.measure(0, 0); rows.layout(0, 0, 480, 1600)
		// 1GB Weekly is removable (Unsubscribe), 10GB Monthly shareable: its Share opens the share screen
		assertTrue(texts(rows.getChildAt(0)).contains("Unsubscribe"))
		assertTrue(texts(rows.getChildAt(1)).containsAll(listOf("10GB Monthly", "Share")))
		rows.getChildAt(1).findViewById<View>(main.resources.getIdentifier("bundleAction", "id", main.packageName)).performClick()
		val screen = Robolectric.buildActivity(SingleBundleSharingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
		(screen.view("edtPhoneNumber") as EditText).setText("0888000002")
		fun share(unit: Int, amount: String) {
			(screen.view("spinnerUnit") as Spinner).setSelection(unit)
			(screen.view("edtAmount") as EditText).setText(amount)
			screen.view("btnShare").performClick()
		}
		// 9 GB is above the 8000 MB transfer limit: a warning, nothing sent
		share(1, "9")
		assertTrue(dialogShows("Transfer Limit Warning"))
		share(0, "500")
		(ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		// Started activities are kept app-wide (MainActivity's permission request among them): wait for the share's own
		idle { shadowOf(screen).nextStartedActivity?.component?.className == ConfirmBeneficiaryActivity::class.java.name }
		val confirm = Robolectric.buildActivity(ConfirmBeneficiaryActivity::class.java).setup().get()
		confirm.binding.otpInput.setText(StubServer.lastOtp("0888000001"))
		confirm.binding.verifyButton.performClick()
		assertTrue(dialogShows("Success!"))
		val list = Robolectric.buildActivity(BundleSharingActivity::class.java).setup().get().binding.recyclerView
		idle { (list.adapter?.itemCount ?: 0) > 0 }
		list.measure(0, 0); list.layout(0, 0, 480, 1600)
		assertTrue(texts(list).containsAll(listOf("0888000002", "10GB Monthly", "500 MB shared")))
	}
}
