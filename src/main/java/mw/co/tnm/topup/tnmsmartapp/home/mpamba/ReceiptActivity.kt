/*
 * Shows the receipt for the payment held in the shared ConfirmPayActivity.paymentData, filling
 * each field from it with stored-preference or intent-extra fallbacks and hiding rows whose values
 * are null or empty. onCreate also requests storage permission, then wires a download button that
 * renders the main view to a bitmap and saves it, and a share button that rebuilds the same file
 * name and offers that file to a chooser through a FileProvider URI. Sharing therefore finds a
 * file only after a download has written it. onResume sends the user to MainActivity whenever the
 * shared payment data is null.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import mw.co.tnm.topup.tnmsmartapp.databinding.ReceiptBinding
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import app.accounts.ActionClickListener2
import kotlin.math.roundToInt
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.ConfirmPayActivity

class ReceiptActivity : BaseActivity() {

    lateinit var binding: ReceiptBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReceiptBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Cast to Toolbar and set it as the support action bar
        setSupportActionBar(binding.toolbar.root as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setTitle("Payment Receipt")

        val data = ConfirmPayActivity.paymentData

        // Falls back to the stored phone number only when data or msisdn is null; an empty msisdn
        // is shown as an empty field.
        binding.tvMsisdn.text = data?.msisdn ?: SmartApp.preferences?.let { prefs ->
            if (prefs.contains("PHONE_NUMBER_KEY")) {
                prefs.getString("PHONE_NUMBER_KEY", null)
            } else {
                null
            }
        }
        // ifEmpty runs only for a non-null, empty name, so a null name or null data leaves the
        // field blank without reading preferences.
        binding.tvSourceAccountName.text = data?.sourceAccountName?.ifEmpty {
            SmartApp.preferences?.let { prefs ->
                if (prefs.contains("ACCOUNT_NAME_KEY")) {
                    prefs.getString("ACCOUNT_NAME_KEY", null)
                } else {
                    null
                }
            }
        }

        // An empty destination account is replaced by data.account; a null one stays null.
        binding.tvAccount.text = data?.destinationAccount?.ifEmpty { data?.account }

        binding.tvPrice.text = data?.price
        binding.tvTransactionId.text = data?.transactionId
        binding.tvDate.text = data?.date
        binding.tvTransactionFee.text = data?.transactionFee
        binding.tvCashoutFee.text = data?.cashoutFee
        // An empty destination name falls back to the ACCOUNT_NAME extra passed in the starting
        // intent.
        binding.tvAccountName.text = data?.destinationAccountName?.ifEmpty { intent.getStringExtra("ACCOUNT_NAME") }

        binding.tvClose.setOnClickListener {
            // Starts MainActivity without finishing this activity.
            startActivity(Intent(this,MainActivity::class.java))
        }

        if (data?.token.isNullOrEmpty()) {
            binding.layoutToken.visibility = View.GONE
        } else {
            binding.tvToken.text = data?.token
        }
        if (data?.description.isNullOrEmpty()) {
            binding.layoutDescription.visibility = View.GONE
        } else {
            binding.tvDescription.text = data?.description
        }
        // The fee text was already assigned above; this only hides the row when the formatted fee
        // is null or empty.
        if (data?.transactionFee.isNullOrEmpty()) {
            binding.layoutTransactionFee.visibility = View.GONE
        }
        if (data?.cashoutFee.isNullOrEmpty()) {
            binding.layoutCashoutFee.visibility = View.GONE
        }

        // formatTotal throws NullPointerException from its !! when amount is null, so the fallback
        // shows the amount's toString, which is "null" when amount or data is null.
        val amountText = try {
            formatTotal(data?.cashoutFeeRaw, data?.transactionFeeRaw, data?.amount)
        } catch (e: NullPointerException) {
            data?.amount.toString()
        }
        binding.tvTotal.text = amountText

        binding.tvToken.setOnClickListener(
            ActionClickListener2(
                this,
                data?.token,
                binding.tvToken,
                "Token copied",
                3
            )
        )

        // Check the version of the device
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 - Q
            EasyPermissions.requestPermissions(
                this,
                "Permission required to share the receipt",
                100,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            // Versions below Android 10
            EasyPermissions.requestPermissions(
                this,
                "Permission required to share the receipt",
                101,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            EasyPermissions.requestPermissions(
                this,
                "Permission required to share the receipt",
                100,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        binding.fabDownload.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android 10 and later the bitmap is saved only if read permission is granted;
                // on older versions it is saved without a check.
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE")
                    == PackageManager.PERMISSION_GRANTED
                ) {

                    val bm = getViewBitmap(binding.mainView)
                    // Example name: account 0991234567 gives "0991234567 - " followed by
                    // yearMonthDay() and ".jpg"; the older branch below leaves no spaces around
                    // the hyphen.
                    saveBitmapToExternalStoragePublicDirectory(bm ,Environment.DIRECTORY_PICTURES, "tnm_receipt", "${data?.account ?: ""} - ${data?.yearMonthDay()}.jpg")
                }
            } else {
                val bm = getViewBitmap(binding.mainView)
                saveImageExternal(bm, "${data?.account ?: ""}-${data?.yearMonthDay()}.jpg")
            }
        }

        binding.btnShare.setOnClickListener {
            // The name and folder that the download button saves under on this version
            val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "tnm_receipt/${data?.account ?: ""} - ${data?.yearMonthDay()}.jpg"
                else "${data?.account ?: ""}-${data?.yearMonthDay()}.jpg"
            // The name must match the one the download button used, or shareReceipt points at a
            // file that is not there.
            shareReceipt(name)
        }
    }

    companion object {
        const val NONE = 0

        // Rounds to whole kwacha, e.g. K1,250.00
        @JvmStatic
        fun formatKwacha(amount: Double): String {
            // Rounding happens before formatting, so the cents are always ".00"; 1249.5 rounds to
            // 1250. The grouping separator follows the device's default locale.
            return String.format("K%,d.00", amount.roundToInt())
        }

        @JvmStatic
        fun formatTotal(cashout: Double?, transaction: Double?, amount: Int?): String {
            // Each missing fee counts as zero. For example, cashout 100.0, no transaction fee and
            // amount 1000 give 1100.0, which is "K1,100.00". The else branch is reached only when
            // both fees are non-null, so their !! cannot throw.
            val total = when {
                cashout == null && transaction == null -> amount!!.toDouble()
                cashout != null && transaction == null -> cashout + amount!!
                cashout == null && transaction != null -> transaction + amount!!
                else -> cashout!! + transaction!! + amount!!
            }
            return formatKwacha(total)
        }
    }

    override fun onResume() {
        super.onResume()
        // paymentData is static shared state; if it has been cleared, MainActivity is started but
        // this activity is not finished.
        if (ConfirmPayActivity.paymentData == null) {
            val i = Intent(this, MainActivity::class.java)
            startActivity(i)
        }
    }


    // Back navigation only happens when the caller passed a back stack
    override fun onBackPressed() {
    // The combined condition is true for any non-null BACK_STACK extra, including an empty string.
    // Without that extra, pressing back does nothing.
    val willPopToBalanceTab =
        intent.getStringExtra("BACK_STACK")?.let { it.isNotEmpty() } ?: false

    val willPopToHistoryTab =
        intent.getStringExtra("BACK_STACK") != null

    if (willPopToBalanceTab || willPopToHistoryTab) {
        super.onBackPressed()
    }
}

    fun shareReceipt(name: String) {
        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // On Android 10 and later the name includes the tnm_receipt subfolder, so the file
        // resolves inside Pictures/tnm_receipt.
        val file = File(root, name)
        // Get URI and MIME type of file
        val intent = Intent(Intent.ACTION_SEND)
        // Read from the file name itself: a URL parser finds no extension in a name with spaces
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
        // Throws IllegalArgumentException unless a FileProvider with this authority is registered
        // and its configured paths cover the file.
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)

        // Share file with user selected app
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the receiving app read the content URI without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Falls back to a wildcard type when the extension maps to no known MIME type.
        intent.setDataAndType(uri, mime ?: "*/*")
        startActivity(Intent.createChooser(intent, "Share receipt"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow starts MainActivity instead of returning to the previous screen.
        if (item.itemId == android.R.id.home) {
        startActivity(Intent(this, MainActivity::class.java))
        return true
    }
        return super.onOptionsItemSelected(item)
    }
}
