/*
 * Builds a payment form at runtime for the product held in PayBillsActivity.selectedProduct, with
 * one EditText per form field, and hands the entered values to PayMerchantViewModel. Pressing the
 * button sends the collected values for validation. When the validation LiveData reports success,
 * the values are collected again and passed to makePayment, and a ConfirmPinDialog shows the
 * amount and message that came with it. Error messages appear in an alert dialog, and any result
 * returned through resultLauncher closes the activity.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Product
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils
import app.config.BillerItemBinding

@AndroidEntryPoint
class PayMerchantActivity : BaseActivity() {
    private val viewModel: PayMerchantViewModel by viewModels()
    /**
     * Kept in the same order as the product's form fields, which is the order collectFormValues
     * reports values in.
     */
    private val editTexts = ArrayList<EditText>()
    private lateinit var binding: BillerItemBinding

    /**
     * Registered as a property so it exists before the activity starts; whatever result comes
     * back, the activity finishes.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            finish()
        }

    /**
     * Returns one string per input in order, empty ones included. An empty input gets an error
     * naming its hint, and a phone-type input whose text fails DateTimePhoneUtils.isAirtelNumber
     * raises a toast, but neither check drops the value. With inputs "" and "0999" the result is
     * ["", "0999"].
     */
    fun collectFormValues(): ArrayList<String> {
        val values = ArrayList<String>()
        for ((index, editText) in editTexts.withIndex()) {
            if (editText.text.isEmpty()) {
                editText.error = "Please enter ${editText.hint}"
            }
            if (editText.inputType == InputType.TYPE_CLASS_PHONE && !DateTimePhoneUtils.isAirtelNumber(editText.text.toString())) {
                Toast.makeText(this, "Enter valid TNM number", Toast.LENGTH_LONG).show()
            }
            // Adding at index is the same as appending here, because index always equals the
            // list's current size.
            values.add(index, editText.text.toString())
        }
        return values
    }

    var dialog : AlertDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BillerItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarHolder.target)
        supportActionBar?.title = intent.getStringExtra("TOOlBAR_TITLE")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        binding.button.setOnClickListener {
            viewModel.validateEntries(collectFormValues())
        }

        binding.imageView.setOnClickListener {
            // Passes the selected product's hidden fields, which are null when no product is set.
            viewModel.getValidation(hiddenFields = PayBillsActivity.selectedProduct?.hiddenFields)
        }

        // The observed value is a pair: its first part says whether validation passed, and its
        // second is a pair holding the amount and the message for the PIN dialog.
        viewModel.getValidation().observe(this) {
            if (it.first) {
                // makePayment gets a fresh collection of the form's current text, and the PIN
                // dialog is shown right after it.
                viewModel.makePayment(values = collectFormValues())
                val pinDialog = this.let { it1 ->
                    ConfirmPinDialog(
                        activity = it1,
                        fragmentManager = supportFragmentManager,
                        resultLauncher = resultLauncher,
                        amount = it.second.first,
                        message = it.second.second
                    )
                }
                pinDialog.show()
            }
        }
        viewModel.getErrorMessage().observe(this) {
            // An empty message shows nothing; each non-empty one builds a new dialog and keeps it
            // in dialog.
            if (it.isNotEmpty()) {
                val alertBuilder = AlertDialog.Builder(this, R.style.signout_dialog_theme)
                alertBuilder.setMessage(it)
                alertBuilder.setCancelable(true)
                dialog = alertBuilder.create()
                dialog!!.show()
            }
        }
        // One input per form field of the selected product
        val product: Product? = PayBillsActivity.selectedProduct
        // With no product or no form fields, no inputs are added and collectFormValues returns an
        // empty list.
        product?.formFields?.let {
            for ((index, formItem) in it.withIndex()) {
                val editText = EditText(this)
                editTexts.add(index, editText)
                editText.hint = formItem.label
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // setMargins takes raw pixels, so the 50-pixel sides and 30-pixel bottom look
                // different across screen densities.
                layoutParams.setMargins(50, 0, 50, 30)
                editText.layoutParams = layoutParams
                // Any other type keeps the EditText's default input type, which also means the
                // phone check in collectFormValues never applies to it.
                when (formItem.type) {
                    "phone" -> {
                        editText.inputType = InputType.TYPE_CLASS_PHONE
                    }

                    "number" -> {
                        editText.inputType = InputType.TYPE_CLASS_NUMBER
                    }

                    "string" -> {
                        editText.inputType = InputType.TYPE_CLASS_TEXT
                    }
                }
                binding.layout.addView(editText)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
