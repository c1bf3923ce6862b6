package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.google.android.gms.internal.mlkit_vision_barcode.c0_2
import com.google.android.gms.internal.mlkit_vision_barcode.z5_2
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.MPambaApp
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.merchant.Biller
import mw.co.tnm.topup.tnmsmartapp.data.models.merchant.Merchant
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.MultiCallback

@AndroidEntryPoint
class ConfirmWalletActivity : BaseActivity() {

    private var dialog: AlertDialog? = null
    private lateinit var binding: z5_2
    private val viewModel: TransfersViewModel by viewModels()

    companion object {
        const val NO_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root must be a LinearLayout; the cast at line 61 throws otherwise.
        val view = layoutInflater.inflate(2131558461, null, false)

        // a required child view is missing from the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup below fails fast with the resource name instead of leaving a null view in
        // the binding.
        val button = c0_2.a(view, 2131361927) as Button? ?: missingView(2131361927)
        val editText = c0_2.a(view, 2131362087) as EditText? ?: missingView(2131362087)
        val imageView = c0_2.a(view, 2131362224) as ImageView? ?: missingView(2131362224)
        val textInputLayout = c0_2.a(view, 2131362262) as TextInputLayout? ?: missingView(2131362262)
        // This view is only checked for presence; the binding does not keep it.
        c0_2.a(view, 2131362284) as RelativeLayout? ?: missingView(2131362284)
        val toolbar = c0_2.a(view, 2131362741) as Toolbar? ?: missingView(2131362741)
        // The toolbar is kept wrapped, so it is unwrapped through target when set as the action
        // bar.
        val toolbarHolder = MultiCallback(27, toolbar)
        val priceView = c0_2.a(view, 2131362754) as TextView? ?: missingView(2131362754)
        val cashoutFeeView = c0_2.a(view, 2131362758) as TextView? ?: missingView(2131362758)
        val descriptionView = c0_2.a(view, 2131362769) as TextView? ?: missingView(2131362769)
        val feesView = c0_2.a(view, 2131362779) as TextView? ?: missingView(2131362779)
        val nameView = c0_2.a(view, 2131362783) as TextView? ?: missingView(2131362783)
        val phoneView = c0_2.a(view, 2131362793) as TextView? ?: missingView(2131362793)
        val root = view as LinearLayout
        binding = z5_2(root, button, editText, imageView, textInputLayout, toolbarHolder,
            priceView, cashoutFeeView, descriptionView, feesView, nameView, phoneView)
        setContentView(root)

        setSupportActionBar((binding.e as MultiCallback).target as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        supportActionBar?.title = "Confirm Transfer"

        // Shared selection set by TransfersActivity; either may be null here.
        val biller: Biller? = TransfersActivity.selectedBiller
        val merchant: Merchant? = TransfersActivity.selectedMerchant

        (binding.j as TextView).text = intent.getStringExtra("NAME")
        (binding.k as TextView).text = intent.getStringExtra("PHONE_NUMBER")
        (binding.i as TextView).text = intent.getStringExtra("TRANSACTION_FEES")
        (binding.f as TextView).text = intent.getStringExtra("PRICE")
        (binding.g as TextView).text = intent.getStringExtra("CASHOUT_FEE")
        (binding.h as TextView).text = if(intent.getStringExtra("DESCRIPTION").toString() != "null"){
            // getStringExtra returns null when the extra is absent, and toString() turns that into
            // "null", so an absent description shows as empty.
            intent.getStringExtra("DESCRIPTION").toString()
        }else{
            ""
        }

        // A null merchant or null media list takes the else branch and loads the biller's first
        // media URL, with the card drawable as placeholder.
        if(merchant?.media?.isEmpty() == true){
            Picasso.get().load(R.drawable.mastercard).into(binding.c as ImageView)
        }else{
            Picasso.get().load(biller?.media?.get(0)?.originalUrl)
                .placeholder(R.drawable.mastercard)
                .into(binding.c as ImageView)
        }

        // On a result, close the progress dialog, leave this screen, then show the status message.
        viewModel.transfer.observe(this, Observer {
            dialog?.dismiss()
            onBackPressed()
            showAlert(MPambaApp.STATUS, it.message, DialogInterface.OnClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
            })
        })

        // On error, only the progress dialog is closed, so the screen stays and the user can press
        // again.
        viewModel.errorMessage.observe(this, Observer {
            dialog?.dismiss()
        })

        (binding.a as Button).setOnClickListener{
            // Kept in a field so both observers above can dismiss it.
            dialog = MPambaApp.progressDialogue(getString(R.string.processing_transaction), this)
            dialog?.show()
            // Values come from the displayed text, not the extras; an absent extra was set as null
            // text and is sent as "".
            viewModel.transfer(TransferRequest(
                phoneNumber = (binding.k as TextView).text.toString(),
                amount = (binding.f as TextView).text.toString(),
                calculateFees = "0",
                transactionFees = (binding.i as TextView).text.toString(),
                cashoutFee= (binding.g as TextView).text.toString(),
                description= (binding.h as TextView).text.toString()
            ))
        }
    }

    // handle the toolbar's up button
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
