package mw.co.tnm.topup.tnmsmartapp.home.recharges

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.bundles.ui.MultiTypeListAdapter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.adapters.pasavute.PasavuteRelativeViewHolder
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.Airtime
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.BuyBundleActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.InternetBundlesActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.SmsBundlesActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo.BundlesActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.NewPasavuteActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.PasavuteActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.PasavuteLoansActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.TopUpActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u.BundleMe2UActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u.ConfirmBundleMe2uActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u.ConfirmMe2uActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u.Me2UActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba.ConfirmMpambaRechargeActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba.MpambaRechargeActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** Recharges screens against the server stand-in, signed in as 0888000001. */
@RunWith(RobolectricTestRunner::class)
class RechargesTest {

    private val sender = "0888000001"
    private lateinit var token: String

    @Before
    fun start() {
        System.setProperty("api.base.url", StubServer.start())
        // The application (and its preferences) exists once an activity is built
        Robolectric.buildActivity(MpambaRechargeActivity::class.java)
        signIn()
    }

    @After
    fun stop() {
        StubServer.stop()
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    private fun signIn() {
        val base = System.getProperty("api.base.url")
        val http = OkHttpClient()
        fun post(path: String, token: String?, vararg form: String): String {
            val body = FormBody.Builder().apply { form.toList().chunked(2).forEach { add(it[0], it[1]) } }.build()
            val request = Request.Builder().url(base + path).post(body)
            token?.let { request.header("x-session-token", it) }
            return http.newCall(request.build()).execute().body!!.string()
        }
        token = JsonParser.parseString(post("auth/sessions", null, "msisdn", sender)).asJsonObject.get("session").asString
        post("auth/login", token, "pin", StubServer.lastOtp(sender))
        SmartApp.preferences!!.edit().putString("DEVICE_GRANT_KEY", token).commit()
    }

    /** The subscriber's airtime at the stand-in. */
    private fun airtime(): String {
        val request = Request.Builder().url(System.getProperty("api.base.url") + "subscriber").header("x-session-token", token).build()
        return JsonParser.parseString(OkHttpClient().newCall(request).execute().body!!.string()).asJsonObject
            .getAsJsonObject("subscriber").getAsJsonObject("balances").getAsJsonObject("balance").get("value").asString
    }

    private fun idle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    private fun dialogShows(text: String) =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView).contains(text) } == true

    private fun Activity.view(id: String): View = findViewById(resources.getIdentifier(id, "id", packageName))
    private fun Activity.type(id: String, text: String) { (view(id) as TextView).text = text }

    /** The platform's services app sends the SMS broadcast: the screen's receiver is open to it, and only to holders of its permission. */
    private fun Activity.takesTheSmsFromThePlatform() {
        val receiver = shadowOf(application).registeredReceivers.last { it.intentFilter.hasAction(SmsRetriever.SMS_RETRIEVED_ACTION) }
        assertEquals(SmsRetriever.SEND_PERMISSION, receiver.broadcastPermission)
        assertTrue("exported", receiver.flags and Context.RECEIVER_EXPORTED != 0)
    }

    /** The SMS consent screen hands the message back under request code 1462. */
    private fun Activity.smsArrives(message: String) {
        val result = Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java)
        result.isAccessible = true
        result.invoke(this, 1462, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message))
    }

    @Test
    fun mpambaRechargeChecksTheFormBeforeConfirming() {
        val activity = Robolectric.buildActivity(MpambaRechargeActivity::class.java).setup().get()
        assertTrue("the form shows only its own views", texts(activity.window.decorView).none { it == "Send" || it == "Pay" })
        activity.type("phoneInput", "0888000002")
        activity.type("amountInput", "49")
        activity.view("confirmButton").performClick()
        assertEquals("Please enter at least K50", (activity.view("amountLayout") as TextInputLayout).error)
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.type("amountInput", "50")
        activity.view("confirmButton").performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ConfirmMpambaRechargeActivity::class.java.name, next.component!!.className)
        assertEquals("50", next.getStringExtra("AMOUNT"))
        assertEquals("0888000002", next.getStringExtra("PHONE"))
    }

    @Test
    fun me2uSendsAirtimeOnceTheSmsCodeIsVerified() {
        val form = Robolectric.buildActivity(Me2UActivity::class.java).setup().get()
        form.type("phoneEditText", "0888000002")
        form.type("amountEditText", "100")
        form.view("sendButton").performClick()
        var next: Intent? = null
        idle { shadowOf(form).nextStartedActivity?.also { next = it } != null }
        assertEquals(ConfirmMe2uActivity::class.java.name, next!!.component!!.className)

        val confirm = Robolectric.buildActivity(ConfirmMe2uActivity::class.java, next).setup().get()
        confirm.takesTheSmsFromThePlatform()
        assertTrue(texts(confirm.window.decorView).contains("K100"))
        confirm.smsArrives("Your code is 000000")
        idle { dialogShows("Invalid OTP") }
        assertTrue("a wrong code is refused", dialogShows("Invalid OTP"))

        confirm.smsArrives("Your code is " + StubServer.lastOtp(sender))
        idle { dialogShows("Airtime sent successfully") }
        assertTrue(dialogShows("Airtime sent successfully"))
    }

    @Test
    fun me2uAsksForTheCodeWhenTheSmsHasNoStandaloneCode() {
        val confirm = Robolectric.buildActivity(ConfirmMe2uActivity::class.java,
            Intent().putExtra("phone", "0888000002").putExtra("amount", "100")).setup().get()
        confirm.smsArrives("Your code is TNM4821")
        assertEquals("Please enter verification code", (confirm.view("verificationCodeLayout") as TextInputLayout).error)
    }

    @Test
    fun bundleMe2uSharesAChosenMe2uBundle() {
        val form = Robolectric.buildActivity(BundleMe2UActivity::class.java).setup().get()
        idle { form.bundleOcsCodes.isNotEmpty() }
        assertTrue(form.bundleOcsCodes.isNotEmpty())
        form.type("phoneEditText", "0888000002")
        form.view("submitButton").performClick()
        var next: Intent? = null
        idle { shadowOf(form).nextStartedActivity?.also { next = it } != null }
        assertEquals(ConfirmBundleMe2uActivity::class.java.name, next!!.component!!.className)

        val confirm = Robolectric.buildActivity(ConfirmBundleMe2uActivity::class.java, next).setup().get()
        confirm.takesTheSmsFromThePlatform()
        confirm.smsArrives("Your code is TNM4821")
        idle { dialogShows("The pin field is required.") }
        assertTrue("a message with no standalone code is refused", dialogShows("The pin field is required."))
        confirm.smsArrives("Your code is " + StubServer.lastOtp(sender))
        idle { dialogShows("Bundle M2U successful") }
        assertTrue(dialogShows("Bundle M2U successful"))
    }

    @Test
    fun topUpTakesAVoucherOnceAndRaisesAirtime() {
        val activity = Robolectric.buildActivity(TopUpActivity::class.java).setup().get()
        activity.type("phoneText", sender)
        activity.type("codeText", "12345")
        activity.view("button").performClick()
        assertEquals("Please enter valid voucher number", (activity.view("voucherLayout") as TextInputLayout).error)

        val refused = "The voucher is invalid or has already been used"
        activity.type("codeText", "9999888877776666")
        activity.view("button").performClick()
        idle { dialogShows(refused) }
        assertTrue("an unknown voucher is refused", dialogShows(refused))

        activity.type("codeText", "1111222233334444")
        activity.view("button").performClick()
        idle { dialogShows("Top up successful") }
        assertTrue(dialogShows("Top up successful"))
        assertEquals("MK 6,000.00", airtime())

        activity.view("button").performClick()
        idle { dialogShows(refused) }
        assertTrue("a used voucher is refused", dialogShows(refused))
        assertEquals("MK 6,000.00", airtime())
    }

    @Test
    fun comboBundlesLoadTheirTabsAndABundleIsBoughtWithAirtime() {
        val combo = Robolectric.buildActivity(BundlesActivity::class.java,
            Intent().putExtra("SLUG_KEY", "combo").putExtra("BUNDLE_CAT", "Combo")).setup().get()
        idle { combo.comboViewModel.value.state.value.bundleTags.isNotEmpty() }
        assertEquals(listOf("Weekly"), combo.comboViewModel.value.state.value.bundleTags.map { it.name })

        val buy = Robolectric.buildActivity(BuyBundleActivity::class.java,
            Intent().putExtra("CBS_CODE", "C500").putExtra("BUNDLE_COLOR", "#EF6C00").putExtra("BUNDLE_NAME", "500MB Combo")).setup().get()
        buy.type("phoneNumberEdit", "0999123456")
        buy.view("actionButton").performClick()
        assertEquals("Please enter a valid TNM number", (buy.view("phoneNumberLayout") as TextInputLayout).error)
        buy.type("phoneNumberEdit", sender)
        buy.view("actionButton").performClick()
        idle { airtime() == "MK 4,100.00" }
        assertEquals("MK 4,100.00", airtime())
    }

    @Test
    fun theInternetAndSmsBundleListsCloseTheirLoadingDialogOnceLoaded() {
        val internet = Robolectric.buildActivity(InternetBundlesActivity::class.java).setup().get()
        idle { internet.bundles != null }
        assertFalse("the loaded internet bundles are not left behind the dialog", internet.loadingDialog!!.isShowing)
        val sms = Robolectric.buildActivity(SmsBundlesActivity::class.java).setup().get()
        idle { sms.bundles != null }
        assertFalse("the loaded SMS bundles are not left behind the dialog", sms.loadingDialog!!.isShowing)
    }

    @Test
    fun aFailedSmsBundlesRefreshStopsItsSpinner() {
        val sms = Robolectric.buildActivity(SmsBundlesActivity::class.java).setup().get()
        idle { sms.bundles != null }
        StubServer.stop()
        // What a pull does: the spinner shows and the list loads again
        sms.binding.swipeRefresh.isRefreshing = true
        sms.loadSmsBundles()
        idle { !sms.loadingDialog!!.isShowing }
        assertFalse("the spinner stops once the refresh fails", sms.binding.swipeRefresh.isRefreshing)
    }

    @Test
    fun aBundleDearerThanTheAirtimeIsRefused() {
        val buy = Robolectric.buildActivity(BuyBundleActivity::class.java,
            Intent().putExtra("CBS_CODE", "D10G").putExtra("BUNDLE_COLOR", "#1565C0").putExtra("BUNDLE_NAME", "10GB Monthly")).setup().get()
        buy.type("phoneNumberEdit", sender)
        buy.view("actionButton").performClick()
        idle { dialogShows("You do not have enough airtime for 10GB Monthly for $sender") }
        assertTrue(dialogShows("You do not have enough airtime for 10GB Monthly for $sender"))
        assertEquals("MK 5,000.00", airtime())
    }

    @Test
    fun pasavuteLendsOnceUntilTheLoanIsRepaid() {
        val form = Robolectric.buildActivity(NewPasavuteActivity::class.java).setup().get()
        idle { form.bands != null }
        assertTrue("the tags stay above the first tag's offers", form.binding.recyclerView.adapter is app.bundles.ui.TagsAdapter)
        assertEquals("the airtime offers", 2, form.binding.bundlesList.adapter?.itemCount)
        form.pasavuteViewModel.buyPasavute("PA100")
        idle { dialogShows("Bundle has been purchased successfully") }
        assertTrue(dialogShows("Bundle has been purchased successfully"))
        assertEquals("MK 5,100.00", airtime())

        form.pasavuteViewModel.buyPasavute("PA100")
        idle { dialogShows("You have an outstanding Pasavute loan of MK 110.00") }
        assertTrue("a second loan is refused", dialogShows("You have an outstanding Pasavute loan of MK 110.00"))

        val loans = Robolectric.buildActivity(PasavuteLoansActivity::class.java).setup().get()
        idle { loans.binding.recyclerView.adapter?.itemCount == 1 }
        assertEquals(1, loans.binding.recyclerView.adapter?.itemCount)
    }

    @Test
    fun aRecycledPasavuteRowWithAServiceFeeDropsTheValidityHeader() {
        val form = Robolectric.buildActivity(NewPasavuteActivity::class.java).setup().get()
        val rows = listOf(Airtime("PA100", "MK 100 airtime", "MK 110", "", 0, "7 Days"), Airtime("PA200", "MK 200 airtime", "MK 200", "MK 20", 0, "7 Days"))
        val adapter = MultiTypeListAdapter(rows, { _: Airtime -> }, MultiTypeListAdapter.TYPE_DATA_BUNDLE_LIME)
        val row = adapter.onCreateViewHolder(form.binding.bundlesList, MultiTypeListAdapter.TYPE_DATA_BUNDLE_LIME) as PasavuteRelativeViewHolder
        adapter.onBindViewHolder(row, 0)
        assertEquals("VALIDITY", row.binding.headerText.text.toString())
        adapter.onBindViewHolder(row, 1)
        assertEquals("MK 20", row.binding.serviceFee.text.toString())
        assertEquals("", row.binding.headerText.text.toString())
    }

    @Test
    fun pasavuteTabsShowTheServersOffers() {
        val tabs = Robolectric.buildActivity(PasavuteActivity::class.java).setup().get()
        val page = { tabs.binding.viewPager.findViewById<View>(tabs.resources.getIdentifier("recyclerView", "id", tabs.packageName))?.let(::texts).orEmpty() }
        idle { page().contains("MK 100 airtime") }
        val strip = tabs.binding.tabLayout
        assertEquals(listOf("Airtime", "Bundles"), (0 until strip.tabCount).map { strip.getTabAt(it)!!.text.toString() })
        assertTrue("the row shows its offer alone", page().containsAll(listOf("MK 100 airtime", "MK 110")) && "Log out of all sessions" !in page())
    }
}
