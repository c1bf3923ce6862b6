/*
 * Shows one payment receipt taken from ReceiptsActivity.selectedReceipt. It fills the text views
 * from that receipt and hides the rows for optional fields that are null or empty. It computes a
 * total from the raw amount plus any raw fees and formats it with formatAmount. It asks for
 * storage permissions and wires the share, floating button and token-copy click handlers.
 * shareReceipt sends a named file from the public Pictures directory to other apps through a
 * FileProvider URI.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import pub.devrel.easypermissions.EasyPermissions

import app.accounts.ActionClickListener2

import java.io.File

import kotlin.math.roundToInt

import mw.co.tnm.topup.tnmsmartapp.SmartApp

import mw.co.tnm.topup.tnmsmartapp.databinding.ReceiptDetailsBinding

class ReceiptDetailsActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any view is read; shareReceipt does not use it.
     */
    lateinit var binding: ReceiptDetailsBinding

    companion object {
        /**
         * Passed as the second argument to both ReceiptDetailsClickListener instances.
         */
        const val NONE = 0
        /**
         * Rounds to the nearest whole number, groups thousands by the default locale and always
         * ends in ".00", for example 1234.5 becomes 1235 and then "K1,235.00".
         */
        @JvmStatic
        fun formatAmount(amount: Double): String  = "K%,d.00".format(amount.roundToInt())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ReceiptDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        supportActionBar?.title = "Payment Receipt"

        val receipt = ReceiptsActivity.selectedReceipt

        binding.msisdnView.text = receipt?.msisdn

        val preferences = SmartApp.preferences
        val payerName = preferences?.let {
            // Yields the saved account name only when the key exists; otherwise, or when
            // preferences is null, the view gets null.
            if(preferences.contains("ACCOUNT_NAME_KEY")) preferences.getString("ACCOUNT_NAME_KEY", null) else null
        }
        binding.payerNameView.text = payerName
        binding.accountView.text = receipt?.account
        binding.priceView.text = receipt?.price
        binding.transactionIdView.text = receipt?.transactionId
        binding.dateView.text = receipt?.date
        binding.accountNameView.text = receipt?.accountName
        binding.transactionFeeView.text = receipt?.transactionFee
        binding.cashoutFeeView.text = receipt?.cashoutFee

        binding.shareButton.setOnClickListener(ReceiptDetailsClickListener(this, NONE))

        // The token row stays visible only for a non-empty token.
        if(receipt?.token != null && receipt?.token?.isNotEmpty() == true) {
            binding.tvToken.text = receipt?.token
        } else {
            binding.tokenRow.visibility = View.GONE
        }

        if(receipt?.description != null && receipt?.description?.isNotEmpty() == true) {
            binding.descriptionView.text = receipt?.description
        } else {
            binding.descriptionRow.visibility = View.GONE
        }

        // Fee rows are hidden by their formatted text, while the total below uses the separate raw
        // fee values.
        if(receipt?.transactionFee == null || receipt?.transactionFee?.isEmpty() == true) {
            binding.transactionFeeRow.visibility = View.GONE
        }

        if(receipt?.cashoutFee == null || receipt?.cashoutFee?.isEmpty() == true) {
            binding.cashoutFeeRow.visibility = View.GONE
        }

        val cashoutFee = receipt?.cashoutFeeRaw
        val transactionFee = receipt?.transactionFeeRaw
        val amount = receipt?.amount

        // Total is the amount plus whichever fees are present
        val total = if(cashoutFee == null && transactionFee == null) {
            // Receipt and amount must be non-null here, or the !! throws.
            amount!!.toDouble()
        } else {
            // Picks whichever raw fee is present or sums both, for example cashout 50, no
            // transaction fee and amount 1000 give 1050, shown as "K1,050.00".
            val fee = if(cashoutFee != null && transactionFee == null) {
                cashoutFee
            } else if(cashoutFee == null && transactionFee != null) {
                transactionFee
            } else {
                cashoutFee!! + transactionFee!!
            }
            fee + amount!!.toDouble()
        }

        binding.totalView.text = formatAmount(total)

        // Tapping the token hands the token text and its view to ActionClickListener2 with the
        // message "Token copied".
        binding.tvToken.setOnClickListener(ActionClickListener2(this, receipt?.token, binding.tvToken, "Token copied", 3))

        // API 29 and up request only read access with code 100; older versions request write with
        // code 101, then read with code 100.
        if(Build.VERSION.SDK_INT >= 29) {
            EasyPermissions.requestPermissions(this, "Permission required to share the receipt", 100, Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            EasyPermissions.requestPermissions(this, "Permission required to share the receipt", 101, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            EasyPermissions.requestPermissions(this, "Permission required to share the receipt", 100, Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        binding.fab.setOnClickListener(ReceiptDetailsClickListener(this, NONE))
    }

    fun shareReceipt(name: String) {
        // The name is resolved in the public Pictures directory, and the provider's configured
        // paths must cover it or getUriForFile throws.
        val receiptFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name)
        val map = MimeTypeMap.getSingleton()
        val ext = MimeTypeMap.getFileExtensionFromUrl(receiptFile.getName())
        var type = map.getMimeTypeFromExtension(ext)

        if (type == null)
            type = "*/*"

        val intent = Intent(Intent.ACTION_SEND)
        val data = FileProvider.getUriForFile(this, "$packageName.provider", receiptFile)
        intent.putExtra(Intent.EXTRA_STREAM, data)
        // Lets the receiving app read the content URI without its own storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(data, type)

        startActivity(Intent.createChooser(intent, "Share receipt"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The toolbar's up arrow acts as back.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
