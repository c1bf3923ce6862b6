/*
 * Shows a confirmation screen for a merchant payment: the name, agent code, fee, price and
 * description arrive as intent string extras and are copied into the ConfirmMpambaWithdrawBinding
 * views. An activity-scoped PayMerchantViewModel is observed for a payment result or an error
 * message, and the button is handed to BillPaymentClickListener with the code 0.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.ConfirmMpambaWithdrawBinding
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class ConfirmMerchantPaymentActivity : BaseActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes; its pay and
     * errorMessage LiveData are observed in onCreate.
     */
    val viewModel: PayMerchantViewModel by viewModels()

    /**
     * Stays null until something assigns it; each observer hides it through a safe call, so a null
     * dialog is simply skipped.
     */
    var dialog: AlertDialog? = null

    lateinit var binding: ConfirmMpambaWithdrawBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConfirmMpambaWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.showOnly(binding.toolbar.root, binding.accountName, binding.reference, binding.price, binding.transactionFee, binding.description, binding.pinLayout, binding.button)

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = "Confirm Merchant Payment"

        // getStringExtra returns null for a missing key, and setting null text leaves the view
        // empty.
        val name = intent.getStringExtra("NAME")
        binding.accountName.text = name

        val agentCode = intent.getStringExtra("AGENT_CODE")
        binding.reference.text = agentCode

        val transactionFees = intent.getStringExtra("TRANSACTION_FEES")
        binding.transactionFee.text = transactionFees

        val price = intent.getStringExtra("PRICE")
        binding.price.text = price

        // A missing description is shown as "null"
        val description = intent.getStringExtra("DESCRIPTION").toString()
        binding.description.text = description

        // The result value is ignored here; a payment result only hides the dialog.
        viewModel.pay.observe(this, { res ->
            dialog?.hide()
        })

        // An error also hides the dialog before the message is shown, so the dialog is not left
        // over the screen.
        viewModel.errorMessage.observe(this, {
            dialog?.hide()
            toast(this, it)
        })

        // Passes 0, where ConfirmPayActivity passes 1 to the same listener class.
        binding.button.setOnClickListener(BillPaymentClickListener(this, 0))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The toolbar up arrow acts like the back button, and returning true marks the event
            // as handled.
            android.R.id.home -> { onBackPressed(); return true }
        }
        return super.onOptionsItemSelected(item)
    }
}
