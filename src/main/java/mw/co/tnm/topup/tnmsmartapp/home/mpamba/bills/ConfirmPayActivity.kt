/*
 * Shows the confirmation screen for a bill payment using state read from other screens' companion
 * objects: the biller chosen in PayBillsActivity and the validation result held by
 * PayDstvActivity. It fills the reference, fee, price and account name, loads the biller's first
 * media image with Picasso, and observes PayMerchantViewModel, storing any payment result in the
 * companion paymentData. The button is wired to BillPaymentClickListener with the code 1.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.ConfirmPayBinding
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Data
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PayDstvActivity

@AndroidEntryPoint
class ConfirmPayActivity : BaseActivity() {

    companion object {
        /**
         * Held in the companion, so the latest payment result stays readable for the whole process
         * after this activity is gone, and each new result overwrites it.
         */
        var paymentData: Data? = null
    }

    val viewModel: PayMerchantViewModel by viewModels()

    lateinit var binding: ConfirmPayBinding
    var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConfirmPayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = "Confirm Payment"

        // Both values are read once, when the screen is created; if either is null, the safe calls
        // below leave those views blank.
        val biller = PayBillsActivity.selectedBiller
        val validation = PayDstvActivity.validation

        binding.reference.text = validation?.reference
        binding.transactionFee.text = validation?.transactionFee

        // True only for a non-null, empty media list; a null biller or null media falls to the
        // else branch, where originalUrl evaluates to null.
        if (biller?.media?.isEmpty() == true) {
            Picasso
                .get()
                .load(R.drawable.tv)
                .into(binding.imageView)
        } else {
            // With a non-empty list, the first entry's originalUrl is loaded and the tv drawable
            // shows while it loads.
            Picasso
                .get()
                .load(biller?.media?.get(0)?.originalUrl)
                .placeholder(R.drawable.tv)
                .into(binding.imageView)
        }

        if (
            biller?.products?.get(0)?.packages?.isEmpty() == true
        ) {
            // The string template turns a null price into the text "null" rather than an empty
            // view.
            binding.price.text = "${validation?.price}"
            if (!validation?.accountName.isNullOrEmpty()) {
                binding.accountName.text = validation?.accountName
            } else {
                binding.accountName.text = validation?.accountName
            }
        } else {
            binding.price.text = "${validation?.price}"
            binding.accountName.text = validation?.accountName
        }

        // Unlike ConfirmMerchantPaymentActivity, this screen keeps the payment result by copying
        // it into paymentData.
        viewModel.pay.observe(this, { pay ->
            dialog?.hide()
            paymentData = pay
        })

        viewModel.errorMessage.observe(this, {
            dialog?.hide()
            toast(this, it)
        })

        binding.button.setOnClickListener(BillPaymentClickListener(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> { onBackPressed(); return true }
        }
        return super.onOptionsItemSelected(item)
    }
}
