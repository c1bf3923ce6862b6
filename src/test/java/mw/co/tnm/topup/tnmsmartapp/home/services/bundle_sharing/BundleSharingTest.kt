package mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.JsonParser
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** Bundle sharing (job 21): add a beneficiary, confirm with the code, then the beneficiary is listed. */
@RunWith(RobolectricTestRunner::class)
class BundleSharingTest {
	private val http = OkHttpClient()

	@Before
	fun signIn() {
		val base = StubServer.start()
		System.setProperty("api.base.url", base)
		val token = JsonParser.parseString(http.newCall(Request.Builder().url(base + "auth/sessions")
			.post(FormBody.Builder().add("msisdn", "0888000001").build()).build()).execute().body!!.string()).asJsonObject.get("session").asString
		http.newCall(Request.Builder().url(base + "auth/login").header("x-session-token", token)
			.post(FormBody.Builder().add("pin", StubServer.lastOtp("0888000001")).build()).build()).execute().close()
		SmartApp.preferences!!.edit().putString("DEVICE_GRANT_KEY", token).commit()
	}

	@After
	fun stop() {
		StubServer.stop()
		com.squareup.picasso.Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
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

	private fun texts(v: View): List<String> = when (v) {
		is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
		is TextView -> listOf(v.text.toString())
		else -> emptyList()
	}

	private fun dialogSays(text: String) = await { ShadowDialog.getLatestDialog()?.takeIf { d -> d.isShowing && texts(d.window!!.decorView).any { it.contains(text) } } }

	/** The add screen with the number, the chosen bundle (1GB Weekly), MB and the amount; its Compose Add button tapped. */
	private fun add(phone: String, amount: String): AddBeneficiaryActivity {
		val add = Robolectric.buildActivity(AddBeneficiaryActivity::class.java).setup().get()
		await { add.binding.bundleSpinner.count.takeIf { it > 1 } }
		add.binding.phoneInput.setText(phone)
		add.binding.bundleSpinner.setSelection(1)
		add.binding.unitSpinner.setSelection(2)
		shadowOf(Looper.getMainLooper()).idle()
		add.binding.amountInput.setText(amount)
		val root = (add.binding.composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
		generateSequence(listOf(root)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten()
			.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
		return add
	}

	@Test
	fun aBeneficiaryAddedWithTheCodeIsListed() {
		val sharing = Robolectric.buildActivity(BundleSharingActivity::class.java).setup().get()
		await { sharing.binding.emptyText.takeIf { it.visibility == View.VISIBLE } }
		sharing.binding.fab.performClick()
		assertEquals(AddBeneficiaryActivity::class.java.name, shadowOf(sharing).nextStartedActivity.component!!.className)

		val add = add("0888000002", "100")
		val intent = await { shadowOf(add).nextStartedActivity }
		val confirm = Robolectric.buildActivity(ConfirmBeneficiaryActivity::class.java, intent).setup().get()
		assertEquals("0888000002", confirm.binding.phoneNumber.text.toString())
		// A wrong code is refused; the one sent to the sharer confirms the share.
		confirm.binding.otpInput.setText("000000")
		confirm.binding.verifyButton.performClick()
		dialogSays("Invalid OTP")
		confirm.binding.otpInput.setText(StubServer.lastOtp("0888000001"))
		confirm.binding.verifyButton.performClick()
		dialogSays("Success!")

		val list = Robolectric.buildActivity(BundleSharingActivity::class.java).setup().get().binding.recyclerView
		await { list.adapter?.takeIf { it.itemCount > 0 } }
		list.measure(0, 0); list.layout(0, 0, 480, 1600)
		assertTrue(texts(list).containsAll(listOf("Thoko Phiri", "0888000002", "1GB Weekly", "100 MB shared")))
	}

	/** A code read from the SMS while no share is waiting for it sends nothing, so no loading dialog is left up. */
	@Test
	fun anSmsCodeWithNoShareWaitingShowsNoLoadingDialog() {
		SmartApp.preferences!!.edit().remove("BUNDLE_SHARING").commit()
		val confirm = Robolectric.buildActivity(ConfirmBeneficiaryActivity::class.java).setup().get()
		Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java)
			.apply { isAccessible = true }.invoke(confirm, 1462, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is 123456"))
		assertEquals("123456", confirm.binding.otpInput.text.toString())
		assertFalse("no loading dialog is left up", ShadowDialog.getLatestDialog()?.isShowing == true)
	}

	/** A reply for a line with no relationship and no relations list shows the empty screen. */
	@Test
	fun aReplyWithoutARelationsListShowsTheEmptyList() {
		val sharing = Robolectric.buildActivity(BundleSharingActivity::class.java).setup().get()
		await { sharing.binding.emptyText.takeIf { it.visibility == View.VISIBLE } }
		val reply = com.google.gson.Gson().fromJson("{\"relationship_type\":\"none\"}", mw.co.tnm.topup.tnmsmartapp.data.models.bundles.sharing.Data::class.java)
		BundleSharingObserver(sharing, 0).onChanged(reply)
		assertEquals("Beneficiaries", sharing.binding.titleText.text.toString())
		assertEquals(View.VISIBLE, sharing.binding.emptyText.visibility)
	}

	@Test
	fun aWrongNumberOrMoreThanTheBundleHoldsIsRefused() {
		val wrong = add("0999123456", "100")
		assertEquals("Please enter valid TNM phone number", wrong.binding.phoneLayout.error.toString())
		add("0888000002", "5000")
		dialogSays("Your 1GB Weekly has only 1.00 GB left")
	}
}
