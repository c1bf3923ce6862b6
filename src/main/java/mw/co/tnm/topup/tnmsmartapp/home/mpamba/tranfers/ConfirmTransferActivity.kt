/*
 * Shows the confirmation screen for an M-Pamba transfer, built on a shared phone-number layout.
 * onCreate fills the views from static state (TransfersActivity.selectedBiller and
 * PayDstvActivity.validation) and from the launching intent's extras, so that state must be set
 * before this screen opens. It then observes the view model's transfer and errorMessage data and
 * attaches a confirm-button listener, with the handling done in those helper classes. The
 * toolbar's up arrow acts as back.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.databinding.AddPhoneNumberBinding
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PayDstvActivity
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class ConfirmTransferActivity : BaseActivity() {
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(TransferCallback(this, 0))
    }

    val viewModel: TransfersViewModel by viewModels()
    var dialog: AlertDialog? = null
    lateinit var binding: AddPhoneNumberBinding

    companion object {
        const val defaultMode = 0x00000000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddPhoneNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.showOnly(binding.toolbarHolder.root, binding.logoImage, binding.nameText, binding.referenceText, binding.priceText, binding.feeText, binding.descriptionText, binding.pinLayout, binding.confirmButton)

        setSupportActionBar(binding.toolbarHolder.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = "Confirm Transfer"

        // These are read once here, so later changes to the shared values do not update the
        // screen.
        val biller = TransfersActivity.selectedBiller
        val validation = PayDstvActivity.validation
        val name = intent.getStringExtra("BENEFICIARY_NAME")

        binding.referenceText.text = validation?.reference
        // If validation is null, calling toString on the null price shows the text "null".
        binding.priceText.text = validation?.price.toString()
        // A beneficiary name from the intent takes precedence; a null or empty extra falls back to
        // the biller's name.
        if (name.isNullOrEmpty()) {
            binding.nameText.text = biller?.name
        } else {
            binding.nameText.text = name
        }
        binding.feeText.text = validation?.transactionFee
        binding.descriptionText.text = intent.getStringExtra("DESCRIPTION")
        // Biller without media gets the default logo; otherwise the first media URL is loaded
        if (biller?.media?.isEmpty() == true) {
            Picasso.get().load(R.drawable.logo_image).into(binding.logoImage)
        } else {
            // A null biller or null media list also lands here, because a null isEmpty() result is
            // not equal to true.
            Picasso.get().load(biller?.media?.get(0)?.originalUrl).error(R.drawable.logo_image)
                .into(binding.logoImage)
        }
        // Both LiveData sources use the same observer class, told apart by the integer argument 0
        // or 1.
        viewModel.transfer.observe(this, ConfirmTransferObserver(this, 0))
        viewModel.errorMessage.observe(this, ConfirmTransferObserver(this, 1))
        binding.confirmButton.setOnClickListener(
            TransferClickListener(
                this,
                0
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar up arrow is handled here; all other items go to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
