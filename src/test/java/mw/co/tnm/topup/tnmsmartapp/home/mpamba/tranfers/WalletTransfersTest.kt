package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.data.models.merchant.Merchant
import app.adapters.GroupedItemAdapter
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.MpambaWithdrawActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts.ReceiptDetailsActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts.ReceiptsActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.register.RegisterMpambaActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.ServicesFragment
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.AgentWithdrawActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.AtmWithdrawActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.ConfirmMpambaWithdrawActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.ReceiptActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.ConfirmPayActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/**
 * Wallet transfers from the transfers list against the server stand-in, signed in as 0888000001
 * (wallet PIN 1234, K25,000): to another Mpamba wallet through its KYC, and to a bank account
 * through the transfer validation.
 */
@RunWith(RobolectricTestRunner::class)
class WalletTransfersTest {

	private lateinit var base: String
	private val http = OkHttpClient()

	@Before
	fun signIn() {
		base = StubServer.start()
		System.setProperty("api.base.url", base)
		SmartApp.preferences!!.edit().putString("DEVICE_GRANT_KEY", session("0888000001")).commit()
	}

	@After
	fun stop() {
		StubServer.stop()
		TransfersActivity.selectedBiller = null
		TransfersActivity.selectedMerchant = null
		ConfirmPayActivity.paymentData = null
		Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
	}

	private fun post(path: String, token: String?, vararg form: String): String {
		val body = FormBody.Builder().apply { form.toList().chunked(2).forEach { add(it[0], it[1]) } }.build()
		val request = Request.Builder().url(base + path).post(body)
		token?.let { request.header("x-session-token", it) }
		return http.newCall(request.build()).execute().body!!.string()
	}

	private fun session(msisdn: String): String {
		val token = JsonParser.parseString(post("auth/sessions", null, "msisdn", msisdn)).asJsonObject.get("session").asString
		post("auth/login", token, "pin", StubServer.lastOtp(msisdn))
		return token
	}

	private fun walletBalance(msisdn: String, pin: String): String {
		val request = Request.Builder().url(base + "mpamba/account")
			.header("x-session-token", session(msisdn)).header("x-pin", pin).build()
		return JsonParser.parseString(http.newCall(request).execute().body!!.string()).asJsonObject.get("balance").asString
	}

	/**
	 * Runs the main looper (where the view models resume) until done() gives a value. Compose's state
	 * changes and frames are driven here: Compose's once-per-JVM main dispatcher stays stuck after a
	 * compose-rule test (WalletPaymentsTest) whose queued dispatch Robolectric dropped with the looper.
	 */
	private fun <T> await(done: () -> T?): T {
		val ui = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]!!
		val frame = ui.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(ui) as android.view.Choreographer.FrameCallback
		val end = System.currentTimeMillis() + 10_000
		while (System.currentTimeMillis() < end) {
			androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
			frame.doFrame(System.nanoTime())
			shadowOf(Looper.getMainLooper()).idle()
			done()?.let { return it }
			Thread.sleep(10)
		}
		throw AssertionError("timed out")
	}

	/** The first Compose node under [view] whose text is [text]. */
	private fun composeNode(view: View, text: String): SemanticsNode? {
		fun find(n: SemanticsNode): SemanticsNode? =
			n.takeIf { n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
				?: n.children.firstNotNullOfOrNull { find(it) }
		return when (view) {
			is ViewRootForTest -> find(view.semanticsOwner.unmergedRootSemanticsNode)
			is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeNode(view.getChildAt(it), text) }
			else -> null
		}
	}

	private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

	private fun findText(view: View, text: String): View? = when {
		view is TextView && view.text.toString() == text -> view
		view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
		else -> null
	}

	/** Opens the transfers list and taps the row of the given wallet or biller. */
	private fun pickFromTransfers(name: String): Intent {
		val list = Robolectric.buildActivity(TransfersActivity::class.java).setup().get()
		val rows = list.binding.recyclerView
		val row = await {
			rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
			rows.layout(0, 0, 1080, 4000)
			(0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { findText(it, name) != null }
		}
		row.performClick()
		return started(list)!!
	}

	private fun <A : Activity> open(type: Class<A>, intent: Intent): A =
		Robolectric.buildActivity(type, Intent(intent).setClass(ApplicationProvider.getApplicationContext(), type)).setup().get()

	@Test
	fun mpambaTransferGoesThroughKycAndPinToTheReceipt() {
		val formIntent = pickFromTransfers("Mpamba")
		assertEquals(WalletTransferActivity::class.java.name, formIntent.component!!.className)
		assertEquals("Mpamba", TransfersActivity.selectedBiller!!.name)
		val form = open(WalletTransferActivity::class.java, formIntent)
		assertEquals(View.VISIBLE, form.binding.checkBox.visibility)

		form.binding.phoneInput.setText("0888000002")
		form.binding.amountInput.setText("1000")
		form.binding.submitButton.performClick()
		val confirmIntent = await { started(form) }
		assertEquals(ConfirmWalletActivity::class.java.name, confirmIntent.component!!.className)
		assertEquals("Thoko Phiri", confirmIntent.getStringExtra("NAME"))
		assertEquals("0888000002", confirmIntent.getStringExtra("PHONE_NUMBER"))

		val confirm = open(ConfirmWalletActivity::class.java, confirmIntent)
		assertEquals("Thoko Phiri", confirm.binding.accountName.text.toString())
		// No PIN: nothing is sent.
		confirm.binding.button.performClick()
		assertEquals("Please enter PIN", confirm.binding.pinLayout.error)
		confirm.binding.pinInput.setText("1234")
		confirm.binding.button.performClick()
		val receipt = await { started(confirm) }
		assertEquals(ReceiptActivity::class.java.name, receipt.component!!.className)
		assertEquals("0888000002", ConfirmPayActivity.paymentData!!.account)
		assertEquals("MK 4,000.00", walletBalance("0888000002", "4321"))
	}

	@Test
	fun walletFormChecksTheNumberAndTheAmountBeforeAsking() {
		val form = open(WalletTransferActivity::class.java, pickFromTransfers("Mpamba"))
		form.binding.phoneInput.setText("0999123456")
		form.binding.amountInput.setText("1000")
		form.binding.submitButton.performClick()
		assertEquals("Please enter valid TNM phone number", form.binding.phoneLayout.error)

		form.binding.phoneInput.setText("0888000002")
		form.binding.amountInput.setText("30")
		form.binding.submitButton.performClick()
		assertEquals("Please enter at least K50", form.binding.amountLayout.error)
		shadowOf(Looper.getMainLooper()).idle()
		assertNull(started(form))
	}

	@Test
	fun bankTransferIsValidatedThenSentWithThePin() {
		val form = open(WalletTransferActivity::class.java, pickFromTransfers("National Bank"))
		assertEquals(View.GONE, form.binding.checkBox.visibility)
		form.binding.phoneInput.setText("1001234567")
		form.binding.amountInput.setText("2000")
		form.binding.descriptionInput.setText("School fees")
		form.binding.submitButton.performClick()
		val confirmIntent = await { started(form) }
		assertEquals(ConfirmTransferActivity::class.java.name, confirmIntent.component!!.className)

		val confirm = open(ConfirmTransferActivity::class.java, confirmIntent)
		assertEquals("School fees", confirm.binding.descriptionText.text.toString())
		assertEquals("1001234567", confirm.binding.referenceText.text.toString())
		confirm.binding.pinInput.setText("1234")
		confirm.binding.confirmButton.performClick()
		val receipt = await { started(confirm) }
		assertEquals(ReceiptActivity::class.java.name, receipt.component!!.className)
		assertEquals(2000, ConfirmPayActivity.paymentData!!.amount)
	}

	@Test
	fun merchantTransferValidatesTheAccountAtTheBiller() {
		val formIntent = pickFromTransfers("ESCOM")
		assertEquals(TransferToMerchantActivity::class.java.name, formIntent.component!!.className)
		assertEquals(11, formIntent.getIntExtra("BILLER_PRODUCT_ID", 0))
		val form = open(TransferToMerchantActivity::class.java, formIntent)
		form.binding.amount.setText("500")
		form.binding.button.performClick()
		assertEquals("Please enter account number", form.binding.accountLayout.error)

		form.binding.accountNumber.setText("04123456789")
		form.binding.button.performClick()
		val confirmIntent = await { started(form) }
		assertEquals(ConfirmTransferActivity::class.java.name, confirmIntent.component!!.className)
	}

	/** The phone rows a contact picker hands back: name and number of each picked contact. */
	class PickedPhones : ContentProvider() {
		override fun onCreate() = true
		override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
			val phones = mapOf("1" to ("Thoko Phiri" to "+265 888 000 002"), "2" to ("Alinafe Mwale" to "0999 123 456"))
			val (name, number) = phones.getValue(uri.lastPathSegment!!)
			return MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)).apply { addRow(arrayOf(name, number)) }
		}
		override fun getType(uri: Uri): String? = null
		override fun insert(uri: Uri, values: ContentValues?): Uri? = null
		override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
		override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
	}

	@Test
	fun pickedContactFillsTheNumberOnlyWhenItIsOnTheWalletsNetwork() {
		Robolectric.setupContentProvider(PickedPhones::class.java, ContactsContract.AUTHORITY)
		val form = open(WalletTransferActivity::class.java, pickFromTransfers("Mpamba"))
		// The first tap asks for the contacts permission; once granted the picker opens.
		form.binding.contactsButton.performClick()
		val asked = shadowOf(form).lastRequestedPermission
		assertEquals(listOf(android.Manifest.permission.READ_CONTACTS), asked.requestedPermissions.toList())
		shadowOf(form.application).grantPermissions(android.Manifest.permission.READ_CONTACTS)
		form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
		var opened = true
		fun pick(id: String) {
			if (!opened) form.binding.contactsButton.performClick()
			opened = false
			val request = shadowOf(form).nextStartedActivityForResult
			assertEquals(Phone.CONTENT_TYPE, request.intent.type)
			shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, id)))
		}
		pick("2")
		assertEquals("", form.binding.phoneInput.text.toString())
		pick("1")
		assertEquals("0888000002", form.binding.phoneInput.text.toString())
	}

	@Test
	fun agentCashoutFromTheWithdrawOptionsLowersTheWalletOnceThePinIsRight() {
		val options = Robolectric.buildActivity(MpambaWithdrawActivity::class.java).setup().get()
		options.findViewById<View>(R.id.firstOption).performClick()
		val form = open(AgentWithdrawActivity::class.java, started(options)!!)
		shadowOf(form.application).grantPermissions(android.Manifest.permission.READ_SMS)
		form.binding.edtTel.setText("0888100200")
		form.binding.edtTelCustomer.setText("0888000001")
		form.binding.edtAmount.setText("1000")
		form.binding.button.performClick()
		val confirmIntent = await { started(form) }
		assertEquals(ConfirmMpambaWithdrawActivity::class.java.name, confirmIntent.component!!.className)
		assertEquals("Chirwa Cash Point", confirmIntent.getStringExtra("NAME"))

		val confirm = open(ConfirmMpambaWithdrawActivity::class.java, confirmIntent)
		assertEquals("MK 1,150.00", confirm.findViewById<TextView>(R.id.amountText).text.toString())
		val pin = confirm.findViewById<TextView>(R.id.inputPin)
		pin.text = "4321"
		confirm.findViewById<View>(R.id.confirmButton).performClick()
		await { findText(confirm.window.decorView, "Incorrect PIN") }
		pin.text = "1234"
		confirm.findViewById<View>(R.id.confirmButton).performClick()
		assertEquals(ReceiptActivity::class.java.name, await { started(confirm) }.component!!.className)
		// The wallet falls by the price the confirmation shows (amount and fee), the fee taken once.
		assertEquals("MK 23,850.00", walletBalance("0888000001", "1234"))
	}

	@Test
	fun atmCashoutConfirmsItsQuoteThenPaysWithThePin() {
		val options = Robolectric.buildActivity(MpambaWithdrawActivity::class.java).setup().get()
		options.findViewById<View>(R.id.secondOption).performClick()
		val form = open(AtmWithdrawActivity::class.java, started(options)!!)
		shadowOf(form.application).grantPermissions(android.Manifest.permission.READ_SMS)
		form.findViewById<TextView>(R.id.edtTel).text = "0888100100"
		form.findViewById<TextView>(R.id.edtTelCustomer).text = "0888000001"
		form.findViewById<TextView>(R.id.edtAmount).text = "2000"
		form.findViewById<View>(R.id.button).performClick()
		val quote = await { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
		assertEquals("Cash out K2000 at Banda Mobile Agent for 0888000001? You pay MK 2,150.00 with the fee of MK 150.00.",
			shadowOf(quote).message.toString())
		quote.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		val confirmIntent = await { started(form) }
		assertEquals(ConfirmMpambaWithdrawActivity::class.java.name, confirmIntent.component!!.className)
		val screen = Robolectric.buildActivity(ConfirmMpambaWithdrawActivity::class.java,
			Intent(confirmIntent).setClass(ApplicationProvider.getApplicationContext(), ConfirmMpambaWithdrawActivity::class.java)).setup()
		val confirm = screen.get()
		confirm.findViewById<TextView>(R.id.inputPin).text = "1234"
		confirm.findViewById<View>(R.id.confirmButton).performClick()
		assertEquals(ReceiptActivity::class.java.name, await { started(confirm) }.component!!.className)
		assertEquals("MK 22,850.00", walletBalance("0888000001", "1234"))
		// Turning the phone hands the result to the new screen, which neither fails nor opens the receipt again.
		screen.recreate()
		shadowOf(Looper.getMainLooper()).idle()
		assertNull(started(screen.get()))
	}

	@Test
	fun cashoutFormChecksTheNumbersAndThePermissionAndAnUnknownAgentIsRefused() {
		val form = Robolectric.buildActivity(AgentWithdrawActivity::class.java).setup().get()
		form.binding.edtTel.setText("08881")
		form.binding.button.performClick()
		assertEquals("Input correct number", form.binding.edtTel.error)
		form.binding.edtTel.setText("0888999999")
		form.binding.edtTelCustomer.setText("0888000001")
		form.binding.button.performClick()
		assertEquals("Enter amount", form.binding.edtAmount.error)
		form.binding.edtAmount.setText("1000")
		form.binding.button.performClick()
		assertEquals(listOf(android.Manifest.permission.READ_SMS), shadowOf(form).lastRequestedPermission.requestedPermissions.toList())
		shadowOf(form.application).grantPermissions(android.Manifest.permission.READ_SMS)
		ShadowToast.reset()
		form.binding.button.performClick()
		assertEquals("The merchant code 0888999999 was not found", await { ShadowToast.getTextOfLatestToast() })
	}

	@Test
	fun walletCardOnTheServicesHubShowsTheBalanceOnceThePinIsRight() {
		SmartApp.preferences!!.edit().putBoolean("FRESH_LOGIN", true).commit()
		val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_mobile
		shadowOf(Looper.getMainLooper()).idle()
		val hub = main.supportFragmentManager.findFragmentById(R.id.container) as ServicesFragment
		val card = hub.binding.walletCard
		val state = androidx.lifecycle.ViewModelProvider(hub)[mw.co.tnm.topup.tnmsmartapp.home.balances.BalancesViewModel::class.java].balanceStateFlow
		fun viewBalance(pin: String) {
			generateSequence(await { composeNode(card, "View balance") }) { it.parent }
				.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
			val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
			dialog.findViewById<TextView>(com.afollestad.materialdialogs.input.R.id.md_input_message).text = pin
			dialog.findViewById<View>(com.afollestad.materialdialogs.R.id.md_button_positive).performClick()
		}
		viewBalance("9999")
		assertEquals("Incorrect PIN", await { state.value.errorMessage.ifEmpty { null } })
		await { findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Incorrect PIN") }
		assertNull(composeNode(card, "MK 25,000.00"))
		viewBalance("1234")
		await { composeNode(card, "MK 25,000.00") }
	}

	@Test
	fun receiptsListTheWalletsReceiptsAndOpenTheOneTapped() {
		val request = Request.Builder().url(base + "mpamba/withdraw/agent").header("x-session-token", session("0888000001"))
			.header("x-pin", "1234").post(FormBody.Builder().add("agent_code", "0888100100").add("amount", "1150").build())
		http.newCall(request.build()).execute().close()
		val list = Robolectric.buildActivity(ReceiptsActivity::class.java, Intent().putExtra("MPAMBA_PIN", "1234")).setup().get()
		val rows = list.binding.recyclerView
		val row = await {
			rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
			rows.layout(0, 0, 1080, 4000)
			rows.getChildAt(0)?.takeIf { findText(it, "Banda Mobile Agent") != null }
		}
		assertEquals(app.adapters.ItemsAdapter::class.java, rows.adapter!!.javaClass)
		row.performClick()
		assertEquals(ReceiptDetailsActivity::class.java.name, started(list)!!.component!!.className)
		assertEquals("Banda Mobile Agent", ReceiptsActivity.selectedReceipt!!.accountName)

		// Its share button saves the receipt and offers it to other apps (Pictures as on a device)
		val storage = kotlin.io.path.createTempDirectory("storage")
		ShadowEnvironment.setExternalStorageDirectory(storage)
		ShadowEnvironment.setExternalStoragePublicDirectory(storage)
		val details = Robolectric.buildActivity(ReceiptDetailsActivity::class.java).setup().get()
		details.binding.shareButton.performClick()
		assertEquals(Intent.ACTION_CHOOSER, started(details)!!.action)
	}

	@Test
	fun searchingReceiptsThatFailedToLoadKeepsTheScreen() {
		val list = Robolectric.buildActivity(ReceiptsActivity::class.java, Intent().putExtra("MPAMBA_PIN", "9999")).setup().get()
		await { list.viewModel.errorMessage.value }
		val search = list.binding.toolbar.toolbarLayout.menu.findItem(R.id.search_item).actionView as androidx.appcompat.widget.SearchView
		search.setQuery("Banda", false)
		assertNull(list.binding.recyclerView.adapter)
	}

	@Test
	fun aBillerWithNoProductsOrLogoIsListedAndItsGroupTapOpensNothing() {
		val list = Robolectric.buildActivity(TransfersActivity::class.java).setup().get()
		val rows = list.binding.recyclerView
		await { rows.adapter }
		val merchants = Gson().fromJson("""[{"id": 9, "name": "Shops", "media": [{"original_url": "${base}files/Shops.png"}],
			"billers": [{"id": 90, "name": "Corner shop", "media": [], "products": []}]}]""", Array<Merchant>::class.java).toList()
		rows.adapter = GroupedItemAdapter(merchants, list.onMerchantSelected(), list.onWalletSelected(), 1)
		rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
		rows.layout(0, 0, 1080, 4000)
		findText(rows.getChildAt(1), "Corner shop")!!
		rows.getChildAt(0).performClick()
		assertNull(started(list))
	}

	@Test
	fun registrationChecksThePinsMatchThenOpensTheWallet() {
		SmartApp.preferences!!.edit().putString("DEVICE_GRANT_KEY", session("0888000003")).commit()
		val screen = Robolectric.buildActivity(RegisterMpambaActivity::class.java).setup().get()
		screen.findViewById<TextView>(R.id.pinEditText).text = "5678"
		screen.findViewById<TextView>(R.id.confirmPinEditText).text = "5679"
		screen.findViewById<View>(R.id.registerButton).performClick()
		assertEquals("PIN does not match", screen.findViewById<TextInputLayout>(R.id.confirmPinInputLayout).error)
		screen.findViewById<TextView>(R.id.confirmPinEditText).text = "5678"
		screen.findViewById<View>(R.id.registerButton).performClick()
		assertEquals("MK 0.00", await { runCatching { walletBalance("0888000003", "5678") }.getOrNull() })
	}
}
