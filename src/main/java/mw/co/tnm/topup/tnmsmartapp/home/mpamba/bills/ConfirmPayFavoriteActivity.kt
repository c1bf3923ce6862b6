/*
 * Shows a screen to confirm a bill payment, filling the reference, fee, price, account name and
 * biller logo from static state that PayBillsActivity (selectedProduct) and PayDstvActivity
 * (validation) hold in their companions. Those screens must set that state before this one opens,
 * or the fields stay blank. The pay button hands control to BillPaymentClickListener. The view
 * model's pay and errorMessage LiveData both close any progress dialog, and errors are also logged
 * and toasted.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.ConfirmPayBinding
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PayDstvActivity
import timber.log.Timber

@AndroidEntryPoint
class ConfirmPayFavoriteActivity : BaseActivity() {
    /**
     * Both observers dismiss this dialog, and ?. makes that a no-op while it is null.
     */
    var progressDialog: AlertDialog? = null
    val viewModel: PayMerchantViewModel by viewModels()
    lateinit var binding: ConfirmPayBinding

    companion object {
        /**
         * Position in the biller's media list of the image used as the logo.
         */
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ConfirmPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarHolder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.title = "Confirm Payment"


        val selectedProduct = PayBillsActivity.selectedProduct
        val validation = PayDstvActivity.validation

        val transactionFee = validation?.transactionFee
        val referenceText = validation?.reference

        binding.referenceText.text = referenceText
        binding.feeText.text = transactionFee


        var images = selectedProduct?.biller?.media

        // A non-null, non-empty images list already implies a product and biller, so the URL of
        // the first media entry is loaded. Any other case falls back to the bundled dstv drawable.
        if (selectedProduct != null && selectedProduct.biller != null && images != null && images.isNotEmpty()) {
            Picasso.get().load(images[defaultIndex].originalUrl).into(binding.logoImage)
        } else {
            Picasso.get().load(R.drawable.dstv).into(binding.logoImage)
        }


        val accountName: String?
        if (selectedProduct != null && selectedProduct.packages != null && selectedProduct.packages.isEmpty()) {
            // Kotlin's toString on a null price gives the text "null".
            binding.priceText.text = validation?.price.toString()
            if (!validation?.accountName.isNullOrEmpty())
                accountName = validation?.accountName
            else
                accountName = validation?.accountName
        } else {
            binding.priceText.text = validation?.price.toString()
            accountName = validation?.accountName
        }
        // Every branch takes the account name from validation, and a null value leaves the view
        // empty.
        binding.accountNameText.text = accountName

        // Any emission of pay, whatever its value, only closes the dialog here.
        viewModel.pay.observe(this) { progressDialog?.dismiss() }
        viewModel.errorMessage.observe(this, Observer { message: String ->
            Timber.e(message)
            progressDialog?.dismiss()
            Toast.makeText(this@ConfirmPayFavoriteActivity, message, Toast.LENGTH_SHORT).show()
        })


        binding.payButton.setOnClickListener(
            BillPaymentClickListener(this, 2)
        )


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow, enabled above, behaves like Back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


}
