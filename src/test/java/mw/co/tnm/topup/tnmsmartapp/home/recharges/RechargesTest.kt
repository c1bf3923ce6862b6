package mw.co.tnm.topup.tnmsmartapp.home.recharges

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.SmartApp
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
        val token = JsonParser.parseString(post("auth/sessions", null, "msisdn", sender)).asJsonObject.get("session").asString
        post("auth/login", token, "pin", StubServer.lastOtp(sender))
        SmartApp.preferences!!.edit().putString("DEVICE_GRANT_KEY", token).commit()
    }

    private fun idle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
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

    private fun dialogShows(text: String) =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView).contains(text) } == true

    private fun Activity.view(id: String): View = findViewById(resources.getIdentifier(id, "id", packageName))
    private fun Activity.type(id: String, text: String) { (view(id) as TextView).text = text }

    /** The SMS consent screen hands the message back under request code 1462. */
    private fun Activity.smsArrives(message: String) {
        val result = Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java)
        result.isAccessible = true
        result.invoke(this, 1462, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message))
    }

    @Test
    fun mpambaRechargeChecksTheFormBeforeConfirming() {
        val activity = Robolectric.buildActivity(MpambaRechargeActivity::class.java).setup().get()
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
        assertTrue(texts(confirm.window.decorView).contains("K100"))
        confirm.smsArrives("Your code is 000000")
        idle { dialogShows("Invalid OTP") }
        assertTrue("a wrong code is refused", dialogShows("Invalid OTP"))

        confirm.smsArrives("Your code is " + StubServer.lastOtp(sender))
        idle { dialogShows("Airtime sent successfully") }
        assertTrue(dialogShows("Airtime sent successfully"))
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
        confirm.smsArrives("Your code is " + StubServer.lastOtp(sender))
        idle { dialogShows("Bundle M2U successful") }
        assertTrue(dialogShows("Bundle M2U successful"))
    }
}
