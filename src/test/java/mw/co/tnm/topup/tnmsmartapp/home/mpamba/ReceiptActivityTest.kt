package mw.co.tnm.topup.tnmsmartapp.home.mpamba

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.test.core.app.ApplicationProvider
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Data
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.ConfirmPayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import kotlin.io.path.createTempDirectory

/**
 * The payment receipt: what a payment's Data shows, its total with fees, the token copy and the
 * saving of the receipt image and its share through the app's FileProvider.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReceiptActivityTest {

    @After
    fun clear() {
        ConfirmPayActivity.paymentData = null
    }

    private fun payment(cashoutFeeRaw: Double?) = Data(
        account = "0888000002", amount = 1000, description = "", price = "K1,000.00",
        token = "4455-6677", transactionId = "TX77", date = "2026-12-17 06:30:00", msisdn = "0888000001",
        transactionFee = "K150.00", cashoutFee = cashoutFeeRaw?.let { "K50.00" },
        transactionFeeRaw = 150.0, cashoutFeeRaw = cashoutFeeRaw
    )

    private fun text(activity: ReceiptActivity, id: String): String {
        val resId = activity.resources.getIdentifier(id, "id", activity.packageName)
        return activity.findViewById<android.widget.TextView>(resId).text.toString()
    }

    @Test
    fun receiptShowsThePaymentAndItsTotal() {
        ConfirmPayActivity.paymentData = payment(cashoutFeeRaw = null)
        val activity = Robolectric.buildActivity(ReceiptActivity::class.java).setup().get()

        // An empty destination account falls back to the paid account; hidden fee rows and the
        // empty description stay out, and the total adds the transaction fee to the amount.
        assertEquals("0888000002", text(activity, "tvAccount"))
        assertEquals("TX77", text(activity, "tvTransactionId"))
        assertEquals("K1,150.00", text(activity, "tvTotal"))
        val id = { name: String -> activity.resources.getIdentifier(name, "id", activity.packageName) }
        assertEquals(View.GONE, activity.findViewById<View>(id("layoutCashoutFee")).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(id("layoutDescription")).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(id("layoutTransactionFee")).visibility)

        // Tapping the token copies it.
        activity.findViewById<View>(id("tvToken")).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("4455-6677", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun downloadSavesTheReceiptAsAJpegInPictures() {
        ConfirmPayActivity.paymentData = payment(cashoutFeeRaw = null)
        val activity = Robolectric.buildActivity(ReceiptActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val resolver = shadowOf(activity.contentResolver)

        val id = activity.resources.getIdentifier("fabDownload", "id", activity.packageName)
        activity.findViewById<View>(id).performClick()

        val insert = resolver.insertStatements.single()
        val values = insert.contentValues
        assertEquals("0888000002 - 2026-12-17.jpg", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("Pictures/tnm_receipt", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        val jpeg = activity.contentResolver.openInputStream(insert.uri)!!.use { it.readBytes() }
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), jpeg.take(2))
    }

    @Test
    fun totalAddsBothFees() {
        assertEquals("K1,200.00", ReceiptActivity.formatTotal(50.0, 150.0, 1000))
    }

    @Test
    fun shareOffersTheDownloadedReceiptImageThroughTheFileProvider() {
        // Shared storage laid out as on a device: Pictures inside the external storage directory.
        val storage = createTempDirectory("storage")
        ShadowEnvironment.setExternalStorageDirectory(storage)
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
        ConfirmPayActivity.paymentData = payment(cashoutFeeRaw = 50.0)
        val activity = Robolectric.buildActivity(ReceiptActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val id = { name: String -> activity.resources.getIdentifier(name, "id", activity.packageName) }
        activity.findViewById<View>(id("fabDownload")).performClick()
        activity.findViewById<View>(id("btnShare")).performClick()

        val chooser = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file that the download saved in Pictures/tnm_receipt
        val saved = shadowOf(activity.contentResolver).insertStatements.single().contentValues
        assertEquals("content://mw.co.tnm.topup.tnmsmartapp.provider/pictures/tnm_receipt/" +
            Uri.encode(saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)), uri.toString())
        assertEquals("image/jpeg", send.type)
    }
}
