package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Button
import android.widget.TextView
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.StartScript
import androidx.test.core.app.ApplicationProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.All
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PayPackagedMerchantActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.SubscriptionsActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.ReceiptActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.GetBeneficiariesActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers.TransferToMerchantActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers.TransfersActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant.MerchantPaymentActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer

/**
 * Wallet payments against the server stand-in, signed in as 0888000001 (wallet PIN 1234,
 * K25,000) or 0888000002 (PIN 4321, K3,000): a bill and a TV package paid from Pay bills, an e-ticket bought,
 * a scanned merchant paid, a biller's saved account picked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
class WalletPaymentsTest {

	@get:Rule
	val compose = createEmptyComposeRule()

	private lateinit var base: String
	private val http = OkHttpClient()

	@Before
	fun start() {
		base = StubServer.start()
		System.setProperty("api.base.url", base)
		// The screens' endless animations (scanner line, refresh spinner) would never let the clock idle.
		compose.mainClock.autoAdvance = false
	}

	@After
	fun stop() {
		StubServer.stop()
		ConfirmPayActivity.paymentData = null
		Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
	}

	private fun post(path: String, token: String?, vararg form: String): String {
		val body = FormBody.Builder().apply { form.toList().chunked(2).forEach { add(it[0], it[1]) } }.build()
		val request = Request.Builder().url(base + path).post(body)
		token?.let { request.header("x-session-token", it) }
		return http.newCall(request.build()).execute().body!!.string()
	}

	private fun signIn(msisdn: String): String {
		val token = JsonParser.parseString(post("auth/sessions", null, "msisdn", msisdn)).asJsonObject.get("session").asString
		post("auth/login", token, "pin", StubServer.lastOtp(msisdn))
		SmartApp.preferences!!.edit().putString("DEVICE_GRANT_KEY", token).commit()
		return token
	}

	private fun walletBalance(token: String, pin: String): String {
		val request = Request.Builder().url(base + "mpamba/account").header("x-session-token", token).header("x-pin", pin).build()
		return JsonParser.parseString(http.newCall(request).execute().body!!.string()).asJsonObject.get("balance").asString
	}

	/** Lets the stand-in's answers reach the main looper until a node shows the text. */
	private fun node(text: String, field: Boolean = false): SemanticsNodeInteraction {
		val matcher = if (field) hasText(text, substring = true).and(hasSetTextAction()) else hasText(text, substring = true)
		compose.waitUntil(10_000) {
			Thread.sleep(10)
			shadowOf(Looper.getMainLooper()).idle()
			compose.mainClock.advanceTimeBy(100)
			compose.onAllNodes(matcher, useUnmergedTree = !field).fetchSemanticsNodes().isNotEmpty()
		}
		return compose.onAllNodes(matcher, useUnmergedTree = !field)[0]
	}

	private fun <T> await(done: () -> T?): T {
		val end = System.currentTimeMillis() + 10_000
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle()
			done()?.let { return it }
			Thread.sleep(10)
		}
		throw AssertionError("timed out")
	}

	private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

	@Suppress("UNCHECKED_CAST")
	private fun <A : Activity> open(intent: Intent): A =
		Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup().get()

	/** Pay bills -> [category] in the grid -> the billers of it, with the biller at [group] unfolded. */
	private fun billers(category: String, group: Int): SubscriptionsActivity {
		val bills = Robolectric.buildActivity(PayBillsActivity::class.java).setup().get()
		val grid = bills.binding.servicesGrid
		val position = await { (0 until grid.count).firstOrNull { (grid.getItemAtPosition(it) as All).name == category } }
		grid.performItemClick(null, position, 0)
		return open<SubscriptionsActivity>(started(bills)!!).apply { binding.expandableList.expandGroup(group) }
	}

	/** Confirms the payment in the PIN dialog the screen shows. */
	private fun payWithPin(screen: AppCompatActivity, pin: String) {
		val dialog = await { (screen.supportFragmentManager.findFragmentByTag("ConfirmPinDialog") as DialogFragment?)?.dialog as AlertDialog? }
		dialog.window!!.decorView.allViews.filterIsInstance<EditText>().first().setText(pin)
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
	}

	@Test
	fun billIsPaidFromPayBillsWithThePinAndTheReceiptOpens() {
		val token = signIn("0888000001")
		val form = open<PayMerchantActivity>(started(billers("Utilities", 1))!!)
		val (account, amount) = form.findViewById<LinearLayout>(R.id.layout).children.map { it as EditText }.toList()
		account.setText("LWB0001")
		form.findViewById<Button>(R.id.button).performClick()
		assertEquals("Please fill in all the fields", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
		amount.setText("2500")
		form.findViewById<Button>(R.id.button).performClick()
		payWithPin(form, "1234")
		assertEquals(ReceiptActivity::class.java.name, await { started(form) }.component!!.className)
		assertEquals(2500, ConfirmPayActivity.paymentData!!.amount)
		assertEquals("MK 22,500.00", walletBalance(token, "1234"))
	}

	@Test
	fun subscriptionRefusedForAnUnknownAccountAWrongPinOrTooLittleMoney() {
		val token = signIn("0888000002")
		// TV subscriptions -> GoTV -> its package GoTV Max (MK 9,000)
		val list = billers("TV subscriptions", 0)
		list.binding.expandableList.performItemClick(null, 2, 0)
		val screen = open<PayPackagedMerchantActivity>(started(list)!!)
		fun validate(account: String) {
			screen.binding.cardInputEditText.setText(account)
			screen.binding.button.performClick()
		}
		validate("7000000000")
		await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "The account 7000000000 was not found at GoTV" } }
		validate("7012345678")
		payWithPin(screen, "1111")
		await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Incorrect PIN" } }
		validate("7012345678")
		payWithPin(screen, "4321")
		await { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("You do not have enough money") } }
		assertNull(started(screen))
		assertEquals("MK 3,000.00", walletBalance(token, "4321"))
	}

	@Test
	fun aRotationWhileThePinIsAskedKeepsTheScreenAndItsDialogPays() {
		signIn("0888000001")
		val list = billers("TV subscriptions", 0)
		list.binding.expandableList.performItemClick(null, 2, 0)
		val controller = Robolectric.buildActivity(PayPackagedMerchantActivity::class.java, started(list)).setup()
		controller.get().binding.cardInputEditText.setText("7012345678")
		controller.get().binding.button.performClick()
		await { (controller.get().supportFragmentManager.findFragmentByTag("ConfirmPinDialog") as DialogFragment?)?.dialog }
		controller.recreate()
		payWithPin(controller.get(), "1234")
		assertEquals(ReceiptActivity::class.java.name, await { started(controller.get()) }.component!!.className)
	}

	@Test
	fun escomFormAsksForTheAmountAndTheMeterIsPaid() {
		val token = signIn("0888000001")
		val form = open<PayMerchantActivity>(started(billers("Utilities", 0))!!)
		val (meter, amount) = form.findViewById<LinearLayout>(R.id.layout).children.map { it as EditText }.toList()
		meter.setText("04123456789")
		amount.setText("3000")
		form.findViewById<Button>(R.id.button).performClick()
		payWithPin(form, "1234")
		assertEquals(ReceiptActivity::class.java.name, await { started(form) }.component!!.className)
		assertEquals("MK 22,000.00", walletBalance(token, "1234"))
	}

	@Test
	fun aMerchantHeaderOpensItsBillerWhoseAccountImageOpensTheSavedAccountsAndThePickFillsTheAccount() {
		signIn("0888000001")
		// Send money's list: a merchant's header row opens its first biller (Utilities -> ESCOM)
		val transfers = Robolectric.buildActivity(TransfersActivity::class.java).setup().get()
		val rows = transfers.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 480, 3000) }
		await { rows.children.firstOrNull { row -> row.allViews.any { (it as? TextView)?.text.toString() == "Utilities" } } }.performClick()
		val opened = started(transfers)!!
		assertEquals("ESCOM" to 11, opened.getStringExtra("TOOlBAR_TITLE") to opened.getIntExtra("BILLER_PRODUCT_ID", 0))
		val screen = open<TransferToMerchantActivity>(opened)
		screen.binding.imageView.performClick()
		val picker = started(screen)!!
		assertEquals("11" to "reference", picker.getStringExtra("BILLER_PRODUCT_ID") to picker.getStringExtra("KEY"))
		val list = open<GetBeneficiariesActivity>(picker)
		await { list.binding.rvAccounts.children.firstOrNull { row -> row.allViews.any { (it as? TextView)?.text.toString() == "Home power" } } }.performClick()
		shadowOf(screen).receiveResult(picker, shadowOf(list).resultCode, shadowOf(list).resultIntent)
		assertEquals("04123456789", screen.binding.accountNumber.text.toString())
	}

	@Test
	fun scannedMerchantIsPaidAndAnUnknownCodeRefused() {
		val token = signIn("0888000001")
		MlKitContext.initializeIfNeeded(ApplicationProvider.getApplicationContext())
		val bills = Robolectric.buildActivity(PayBillsActivity::class.java).setup().get()
		bills.findViewById<android.view.View>(R.id.contentLayout)!!.performClick()
		shadowOf(bills.application).grantPermissions(android.Manifest.permission.CAMERA)
		val pay = open<MerchantPaymentActivity>(started(bills)!!)
		node("SCAN TO PAY").performClick()
		// The start command's scan step, once the preview has started the camera: the analyser hands the read code on
		compose.waitUntil(10_000) {
			shadowOf(Looper.getMainLooper()).idle()
			compose.mainClock.advanceTimeBy(100)
			runCatching { StartScript.scanned(pay.application, "999999") }.isSuccess
		}
		node("The merchant code 999999 was not found")
		node("OK").performClick()
		StartScript.scanned(pay.application, "654321")
		node("Amount", field = true).performTextInput("1500")
		node("PAY").performClick()
		// The PIN dialog keeps laying itself out here (Compose never idles): its nodes are used as the start command uses them
		val nodes = await {
			compose.mainClock.advanceTimeBy(100)
			ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.allViews?.filterIsInstance<ViewRootForTest>()?.firstOrNull()
				?.let { r -> generateSequence(listOf(r.semanticsOwner.rootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList() }
				?.takeIf { l -> l.any { SemanticsActions.SetText in it.config } }
		}
		nodes.first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("1234"))
		nodes.first { SemanticsActions.OnClick in it.config && "Confirm" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString() }
			.config[SemanticsActions.OnClick].action!!()
		assertEquals(ReceiptActivity::class.java.name, await { started(pay) }.component!!.className)
		assertEquals("MK 23,500.00", walletBalance(token, "1234"))
	}

	/** Opens the ticket screen, picks a category of the seeded match and enters the beneficiary. */
	private fun pickTicket(category: String, number: String): ActivityController<ETicketingActivity> {
		val screen = Robolectric.buildActivity(ETicketingActivity::class.java).setup()
		node("Flames vs Chipolopolo").performClick()
		// The categories unfold before one is tapped.
		compose.mainClock.advanceTimeBy(1000)
		node(category).performScrollTo().performClick()
		node("Phone number/Card number/Code", field = true).performTextInput(number)
		node("CONTINUE").performClick()
		return screen
	}

	private fun confirm(pin: String) {
		node("Pin", field = true).performTextInput(pin)
		node("CONFIRM").performClick()
	}

	@Test
	fun ticketIsBoughtWithThePinAndTheReceiptOpens() {
		val token = signIn("0888000001")
		val screen = pickTicket("VIP", "0888000002")
		node("Thoko Phiri")
		confirm("1234")
		node("Your VIP ticket for Flames vs Chipolopolo has been sent to you")
		assertEquals(ReceiptActivity::class.java.name, await { started(screen.get()) }.component!!.className)
		assertEquals(10000, ConfirmPayActivity.paymentData!!.amount)
		// The receipt carries the day of the purchase.
		assertEquals(java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date()), ConfirmPayActivity.paymentData!!.date)
		assertEquals("MK 15,000.00", walletBalance(token, "1234"))
	}

	@Test
	fun ticketRefusedForAnUnknownNumberAWrongPinOrTooLittleMoney() {
		val token = signIn("0888000002")
		pickTicket("General", "0888999999").also { node("The number 0888999999 is not a registered subscriber") }
			.pause().stop().destroy()
		val wrongPin = pickTicket("General", "0888000001")
		confirm("1111")
		node("Incorrect PIN")
		assertNull(started(wrongPin.get()))
		wrongPin.pause().stop().destroy()
		val poor = pickTicket("VIP", "0888000001")
		confirm("4321")
		node("You do not have enough money in your Mpamba account. Balance: MK 3,000.00")
		assertNull(started(poor.get()))
		assertEquals("MK 3,000.00", walletBalance(token, "4321"))
	}
}
