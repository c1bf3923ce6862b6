package mw.co.tnm.topup.tnmsmartapp.home.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.home.services.faqs.FAQsActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.accounts.AccountsActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.accounts.AddAssAccountActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.accounts.ConfirmAccountActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.sessions.ConfirmSessionLogoutActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.sessions.SessionsActivity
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

/** Settings: the accounts list (its groups, a row's sheet), adding an associated account and logging a session out, each confirmed by the code sent; the wallet PIN change; the FAQs. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val owner = "0888000001"

    @Before
    fun start() {
        System.setProperty("api.base.url", StubServer.start())
        Robolectric.buildActivity(AccountsActivity::class.java)
        val http = OkHttpClient()
        fun post(path: String, token: String?, vararg form: String): String {
            val body = FormBody.Builder().apply { form.toList().chunked(2).forEach { add(it[0], it[1]) } }.build()
            val request = Request.Builder().url(System.getProperty("api.base.url") + path).post(body)
            token?.let { request.header("x-session-token", it) }
            return http.newCall(request.build()).execute().body!!.string()
        }
        val token = JsonParser.parseString(post("auth/sessions", null, "msisdn", owner)).asJsonObject.get("session").asString
        post("auth/login", token, "pin", StubServer.lastOtp(owner))
        SmartApp.preferences!!.edit().putString("DEVICE_GRANT_KEY", token).commit()
    }

    @After
    fun stop() {
        StubServer.stop()
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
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

    @Test
    fun anAssociatedAccountIsAddedOnceItsCodeIsConfirmed() {
        val accounts = Robolectric.buildActivity(AccountsActivity::class.java).setup().get()
        accounts.view("button").performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(accounts.resources.getIdentifier("layoutAddAssociatedAccount", "id", accounts.packageName)).performClick()
        assertEquals(AddAssAccountActivity::class.java.name, shadowOf(accounts).nextStartedActivity.component!!.className)

        val form = Robolectric.buildActivity(AddAssAccountActivity::class.java).setup().get()
        (form.view("nameInput") as TextView).text = "Chikondi"
        (form.view("phoneInput") as TextView).text = "0888000002"
        form.view("addButton").performClick()
        var next: Intent? = null
        idle { shadowOf(form).nextStartedActivity?.also { next = it } != null }
        assertEquals(ConfirmAccountActivity::class.java.name, next!!.component!!.className)

        val confirm = Robolectric.buildActivity(ConfirmAccountActivity::class.java, next).setup().get()
        (confirm.view("codeInput") as TextView).text = "000000"
        confirm.view("confirmButton").performClick()
        idle { dialogShows("Invalid OTP") }
        assertTrue("a wrong code is refused", dialogShows("Invalid OTP"))

        (confirm.view("codeInput") as TextView).text = StubServer.lastOtp("0888000002")
        confirm.view("confirmButton").performClick()
        idle { dialogShows("Account added successfully") }
        assertTrue(dialogShows("Account added successfully"))
    }

    @Test
    fun theAccountsListShowsEachGroupUnderItsHeaderAndARowsSheetRemovesItsAccount() {
        val accounts = Robolectric.buildActivity(AccountsActivity::class.java).setup().get()
        val list = accounts.view("recyclerView") as RecyclerView
        fun rows(): List<String> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return texts(list).filter { it.isNotEmpty() }
        }
        idle { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Your Accounts", "Tap to activate or to edit", "Chikondi Banda", owner, "Mphatso (son)", "0888000003",
            "Associated Accounts", "Tap to activate, edit or remove", "Mphatso (son)", "0888000003"), rows())
        // The active number's sheet offers Edit; an empty name is not taken (Confirm waits for one)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_bottom_sheet_dialog_negative_button).performClick()
        assertFalse((ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).isEnabled)
        ShadowDialog.getLatestDialog().dismiss()
        // The associated account's sheet: Delete, confirmed, takes it off the account
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_bottom_sheet_dialog_neutral_button).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idle { list.adapter?.itemCount == 2 }
        assertEquals(listOf("Your Accounts", "Tap to activate or to edit", "Chikondi Banda", owner), rows())
    }

    @Test
    fun aSessionIsLoggedOutOnceItsCodeIsConfirmed() {
        val sessions = Robolectric.buildActivity(SessionsActivity::class.java).setup().get()
        val list = sessions.view("recyclerView") as RecyclerView
        idle { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(sessions.resources.getIdentifier("logoutButton", "id", sessions.packageName)).performClick()
        // The row asks first: Cancel keeps the session, Log out goes on to its code
        val ask = ShadowDialog.getLatestDialog()
        ask.findViewById<View>(R.id.session_logout_cancel).performClick()
        assertFalse(ask.isShowing)
        assertNull(shadowOf(sessions).nextStartedActivity)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.logoutButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.session_logout_confirm).performClick()
        var next: Intent? = null
        idle { shadowOf(sessions).nextStartedActivity?.also { next = it } != null }
        assertEquals(ConfirmSessionLogoutActivity::class.java.name, next!!.component!!.className)

        val confirm = Robolectric.buildActivity(ConfirmSessionLogoutActivity::class.java, next).setup().get()
        (confirm.view("codeInput") as TextView).text = StubServer.lastOtp(owner)
        confirm.view("confirmButton").performClick()
        val message = confirm.view("messageText") as TextView
        idle { message.text == "The session has been logged out" }
        assertEquals("The session has been logged out", message.text.toString())
    }

    @Test
    fun theWalletPinChangesOnlyWithMatchingNewPinsAndTheRightCurrentOne() {
        val change = Robolectric.buildActivity(ChangeMpambaPinActivity::class.java).setup().get()
        (change.view("currentPinInput") as TextView).text = "1234"
        (change.view("newPinInput") as TextView).text = "5678"
        (change.view("confirmPinInput") as TextView).text = "5679"
        change.view("submitButton").performClick()
        assertEquals("New PIN not matching", (change.view("confirmPinLayout") as TextInputLayout).error.toString())

        (change.view("currentPinInput") as TextView).text = "9999"
        (change.view("confirmPinInput") as TextView).text = "5678"
        change.view("submitButton").performClick()
        idle { dialogShows("Incorrect PIN") }
        assertTrue("a wrong current PIN is refused", dialogShows("Incorrect PIN"))

        (change.view("currentPinInput") as TextView).text = "1234"
        change.view("submitButton").performClick()
        idle { dialogShows("PIN changed successfully") }
        assertTrue(dialogShows("PIN changed successfully"))
    }

    @Test
    fun theSetPinAnswerShownAgainAfterARotationClosesWithOkay() {
        val screen = Robolectric.buildActivity(SetMpambaPinActivity::class.java).setup()
        (screen.get().view("pinInput") as TextView).text = "5678"
        (screen.get().view("confirmInput") as TextView).text = "5678"
        screen.get().view("submitButton").performClick()
        idle { dialogShows("Your Mpamba PIN has been set") }
        // Rotated: the new screen shows the answer again, with no loading dialog of its own
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val again = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialogShows("Your Mpamba PIN has been set"))
        again.getActionButton(WhichButton.NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(again.isShowing)
    }

    @Test
    fun theFaqsShowEachQuestionWithItsAnswer() {
        val faqs = Robolectric.buildActivity(FAQsActivity::class.java).setup().get()
        val list = faqs.view("expandableView") as ExpandableListView
        idle { (list.expandableListAdapter?.groupCount ?: 0) > 0 }
        val adapter = list.expandableListAdapter
        assertEquals(2, adapter.groupCount)
        assertEquals(listOf("How do I buy a bundle?"), texts(adapter.getGroupView(0, false, null, list)))
        assertEquals(listOf("Go to Settings, Change Mpamba PIN."), texts(adapter.getChildView(1, 0, true, null, list)))
    }
}
