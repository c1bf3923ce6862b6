/*
 * Collects a card number and optional add-on and view-type choices, sends them to
 * PayMerchantViewModel for validation, and opens a confirmation screen when a result arrives.
 * onCreate fills both spinners from the second and third form fields of
 * PayBillsActivity.selectedProduct. addOnValues and viewTypeValues hold each option's value at the
 * same position as its spinner label, with a blank value behind the default label at position 0. A
 * validation result is stored in the companion object before the next activity starts, and errors
 * show as a toast.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.DebitCardBinding
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Validation
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.ConfirmPayActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.ConfirmPayFavoriteActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.MultiCallback
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayBillsActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayMerchantViewModel

@AndroidEntryPoint
class PayDstvActivity : BaseActivity() {
    /**
     * Companion fields are shared by every instance of this activity and keep their values after
     * it finishes, until they are overwritten.
     */
    companion object {
        var validation:Validation? =null
        var gson: com.google.gson.JsonObject? =null
    }

    lateinit var binding: DebitCardBinding
    var alertDialog: AlertDialog? = null
    private val viewModel by viewModels<PayMerchantViewModel>()
    /**
     * Registered as a field initializer so that it runs before the activity starts, because
     * registerForActivityResult may not be called once the lifecycle has reached STARTED.
     */
    private val activityResultLauncher=registerForActivityResult(
        StartActivityForResult(),
        MultiCallback(2, this))

    /**
     * Position i holds the value sent for add-on spinner label i, and position 0 is the blank
     * value for the default label.
     */
    val addOnValues= ArrayList<String>()
    val viewTypeValues=ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DebitCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.title = intent.getStringExtra("TOOlBAR_TITLE")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.button.setOnClickListener {
            // One month is validated. Add-on and view type are looked up by spinner
            // position, so both value lists must stay aligned with their spinner labels.
            viewModel.validateDstvMerchant(
                        binding.cardInputEditText.text.toString(),
                        PayBillsActivity.selectedProduct?.id,
                        intent.getIntExtra("PACKAGE_ID", 0),
                        addOnValues[binding.addOnSpinner.selectedItemPosition],
                        viewTypeValues[binding.viewTypeSpinner.selectedItemPosition],
                        1)
        }

        viewModel.validation.observe(this){
            alertDialog?.dismiss()
            // Stored before the confirmation screen opens, so that screen can read it from the
            // companion object.
            validation=it
            // The favorite confirmation screen opens only when PayBillsActivity.loading is exactly
            // true, and a false or null value opens ConfirmPayActivity.
            startActivity(if (PayBillsActivity.loading == true) Intent(this, ConfirmPayFavoriteActivity::class.java) else Intent(this, ConfirmPayActivity::class.java))
        }

        viewModel.errorMessage.observe(this){
            alertDialog?.dismiss()
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        binding.imageView.setOnClickListener {
            activityResultLauncher.launch(Intent(this,BarcodeScannerActivity::class.java))
        }

        // onCreate expects selectedProduct to be set and to carry add-on options in its second
        // form field and view-type options in its third.
        val formFieldOptions = PayBillsActivity.selectedProduct?.formFields?.get(1)?.options
        val labels = java.util.ArrayList<String>()
        // The blank value is inserted before the loop and the default label after it, so both
        // lists gain one entry at position 0. For example, options A and B with values a and b
        // give labels [Default Add-on Package, A, B] and values ["", a, b]. Picking position 2
        // therefore sends b, and the default sends "".
        addOnValues.add(0,"")
        for (index in formFieldOptions?.indices!!) {
            labels.add(formFieldOptions[index].label)
            addOnValues.add(formFieldOptions[index].value)
        }
        labels.add(0, "Default Add-on Package")


        val labelsAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, labels
        )
        // The closed spinner and its drop-down list use separate layouts, and this sets the
        // drop-down one.
        labelsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.addOnSpinner.adapter = labelsAdapter
        //spinner ended here

        val viewTypeFormFieldOptions = PayBillsActivity.selectedProduct?.formFields?.get(2)?.options
        val viewTypeLabels = java.util.ArrayList<String>()
        // The view-type list follows the same layout as the add-on list: a blank value at 0, then
        // the option values in order, each matching its label.
        viewTypeValues.add(0,"")
        for (index in viewTypeFormFieldOptions?.indices!!) {
            viewTypeLabels.add(viewTypeFormFieldOptions[index].label)
            viewTypeValues.add(viewTypeFormFieldOptions[index].value)
        }
        viewTypeLabels.add(0, "Default View Type")


        val viewTypeLabelsAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, viewTypeLabels
        )
        viewTypeLabelsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.viewTypeSpinner.adapter = viewTypeLabelsAdapter

    }

    /**
     * Handles the toolbar up arrow as a back press and returns true so the event goes no further,
     * while any other item falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle back button
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
