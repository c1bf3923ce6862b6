/*
 * Shows the withdrawal details passed in as intent extras, takes the PIN, and sends the request
 * through WithdrawViewModel.agentWithdraw. The confirm click creates and shows a progress dialog
 * before the call. The withdraw and errorMessage observers both wait for that dialog to exist,
 * dismiss it, and then either open the receipt or show the error on the confirm button.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.ConfirmMpambaWithdrawBinding
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class ConfirmMpambaWithdrawActivity : BaseActivity() {

    private lateinit var binding: ConfirmMpambaWithdrawBinding
    /**
     * This is assigned only in the confirm click handler, so it is unset until the first click;
     * each later click replaces it with a new dialog.
     */
    lateinit var dialog: AlertDialog
    private val viewModel: WithdrawViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ConfirmMpambaWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.showOnly(binding.toolbar.root, binding.nameText, binding.amountText, binding.agentCodeText, binding.feeText, binding.descriptionText, binding.inputPin, binding.confirmButton)

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        supportActionBar?.title = "Confirm Withdraw"

        val names = intent.getStringExtra("NAME")
        binding.nameText.text = names
        val amount = intent.getStringExtra("AMOUNT")
        binding.amountText.text = amount
        val agentCode = intent.getStringExtra("AGENT_CODE")
        binding.agentCodeText.text = agentCode
        val fee = intent.getStringExtra("TRANSACTION_FEE")
        binding.feeText.text = fee
        val price = intent.getStringExtra("PRICE")
        // This overwrites the AMOUNT text set just above, so both the screen and the later request
        // use the PRICE extra; with PRICE "K500" the request carries "500".
        binding.amountText.text = price
        val description = intent.getStringExtra("DESCRIPTION")
        binding.descriptionText.text = description


        viewModel.withdraw.observe(this) {
            // Reading an unassigned lateinit field throws, so any value delivered before the first
            // click is ignored instead of opening a receipt.
            if (!::dialog.isInitialized) return@observe
            dialog.dismiss()
            val name = intent.getStringExtra("NAME")!!
            // The receipt takes NAME and AMOUNT from the extras, not from the text on screen; if
            // either extra is missing, !! throws.
            val amount = intent.getStringExtra("AMOUNT")!!
            startActivity(
                withdrawReceiptIntent(this, it, name, amount)
            )
        }

        viewModel.errorMessage.observe(this) {
            if (!::dialog.isInitialized) return@observe
            dialog.dismiss()
            binding.confirmButton.snack(it!!)
        }

        binding.confirmButton.setOnClickListener {
            val description = binding.descriptionText.text.toString().trim()
            try {
                dialog = SpotsDialog.Builder()
                    .setContext(this)
                    .setMessage("Processing...")
                    .build()
                dialog.show()
                // The catch only covers exceptions thrown while building the dialog or starting
                // the call. The request runs inside the view model's coroutine, so its failures
                // come back through errorMessage.
                viewModel.agentWithdraw(
                    binding.agentCodeText.text.toString(),
                    // the shown amount carries a currency prefix
                    binding.amountText.text.toString().replace("K", ""),
                    description,
                    binding.nameText.text.toString(),
                    binding.inputPin.text.toString()
                )
            } catch (e: Exception) {
                this@ConfirmMpambaWithdrawActivity.snack("Invalid pin provided")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
