/*
 * Shows a screen for confirming a transfer before it is sent. The labels are filled from string
 * extras on the launching intent, and the logo comes from the biller and merchant held in
 * TransfersActivity's static selection. The button click and the TransfersViewModel's transfer and
 * errorMessage LiveData are handed to helper objects, each built with this activity and an int
 * tag. The observers are tied to this activity's lifecycle, so they stop delivering once it is
 * destroyed.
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
import mw.co.tnm.topup.tnmsmartapp.data.models.merchant.Biller
import mw.co.tnm.topup.tnmsmartapp.data.models.merchant.Merchant
import mw.co.tnm.topup.tnmsmartapp.databinding.ConfirmWalletBinding

@AndroidEntryPoint
class ConfirmWalletActivity : BaseActivity() {
    @JvmField var injected = false

    init {
        // Context-available listeners have to be added before the context exists, so this is done
        // in the constructor; it then runs before onCreate continues.
        addOnContextAvailableListener(TransferCallback(this, 1))
    }


    var dialog: AlertDialog? = null
    lateinit var binding: ConfirmWalletBinding
    val viewModel: TransfersViewModel by viewModels()

    companion object {
        const val NO_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConfirmWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        supportActionBar?.title = "Confirm Transfer"

        // Both values can be null if this screen opens without a selection; the safe calls below
        // handle that.
        val biller: Biller? = TransfersActivity.selectedBiller
        val merchant: Merchant? = TransfersActivity.selectedMerchant

        binding.accountName.text = intent.getStringExtra("NAME")
        binding.phoneNumber.text = intent.getStringExtra("PHONE_NUMBER")
        binding.fees.text = intent.getStringExtra("TRANSACTION_FEES")
        binding.price.text = intent.getStringExtra("PRICE")
        binding.cashoutFee.text = intent.getStringExtra("CASHOUT_FEE")
        // Calling toString on a missing extra yields the text "null", so a missing description (or
        // the literal "null") shows as empty.
        binding.description.text = if(intent.getStringExtra("DESCRIPTION").toString() != "null"){
            intent.getStringExtra("DESCRIPTION").toString()
        }else{
            ""
        }

        // The fixed drawable is used only when the merchant has a non-null, empty media list. A
        // null merchant or null media falls through to the biller's first URL. Picasso treats a
        // null path as no request and shows the placeholder.
        if(merchant?.media?.isEmpty() == true){
            Picasso.get().load(R.drawable.mastercard).into(binding.imageView)
        }else{
            Picasso.get().load(biller?.media?.getOrNull(0)?.originalUrl)
                .placeholder(R.drawable.mastercard)
                .into(binding.imageView)
        }

        // The confirm button sends the Mpamba transfer with the PIN; the observers close the
        // dialog, then open the receipt or show the error.
        viewModel.transfer.observe(this, ConfirmWalletObserver(this, 0))
        viewModel.errorMessage.observe(this, ConfirmWalletObserver(this, 1))
        binding.button.setOnClickListener(TransferClickListener(this, 1))
    }

    // handle the toolbar's up button
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar's up arrow; returning true marks the tap as handled.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
