/*
 * Validates a packaged-merchant account by sending an InitiatePaymentRequest built from the
 * entered customer number and the PACKAGE_ID extra. When the validation result has code 200, it
 * opens a PIN dialog for the validated price. Results and errors come through LiveData on
 * PayMerchantViewModel, and any code other than 200 shows the returned remark as a toast. One
 * launcher, registered when the activity is constructed, serves both the barcode scanner and the
 * PIN dialog.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.ConfirmPinDialog
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.MultiCallback
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayBillsActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayMerchantViewModel
import viewbinding.PackagedMerchantBinding

@AndroidEntryPoint
class PayPackagedMerchantActivity : BaseActivity() {

    lateinit var binding: PackagedMerchantBinding
    var alertDialog: AlertDialog? = null
    private val viewModel by viewModels<PayMerchantViewModel>()
    /**
     * Created at construction, before the activity starts. The same launcher is handed to
     * ConfirmPinDialog, so results from the scanner and from the PIN flow come back through it.
     */
    private val activityResultLauncher =
        registerForActivityResult(StartActivityForResult(), MultiCallback(3, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PackagedMerchantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.title = intent.getStringExtra("TOOlBAR_TITLE")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.button.setOnClickListener {
            // PACKAGE_ID is read twice, once for the outer productCode and once for packageCode,
            // and it becomes "0" when the extra is absent. serviceCode is null when no product is
            // selected. The amount is fixed at "0", and only the customer number comes from user
            // input.
            viewModel.getValidation(
                data = InitiatePaymentRequest(
                    authCode = "",
                    currency = "MWK",
                    paymentChannel = PaymentChannel.MPAMBA.channelName,
                    paymentMechanism = PaymentMechanism.MMONEY.channelName,
                    serviceCode = PayBillsActivity.selectedProduct?.id?.toString(),
                    productCode = intent.getIntExtra("PACKAGE_ID", 0).toString(),
                    requestData = PackagedMerchantRequest(
                        additionalProperties = "",
                        customerName ="",
                        customerNumber = binding.cardInputEditText.text.toString(),
                        amount = "0",
                        productCode = "",
                        meterReference = "",
                        validated = "",
                        packageCode= intent.getIntExtra("PACKAGE_ID", 0).toString(),
                        paymentMode = Pref.getUserType
                    ).getRequestDataInHashMap()
                )
            )
        }

        viewModel.validation.observe(this) {
            alertDialog?.dismiss()
            // Only code 200 continues to PIN entry. Any other code stops here with the returned
            // remark shown as a toast.
            when (it.code) {
                200 -> showValidDetailsDialog()
                else -> {
                    Toast.makeText(this, it.remark, Toast.LENGTH_SHORT).show()
                }
            }
        }

        viewModel.errorMessage.observe(this) {
            alertDialog?.dismiss()
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        binding.imageView.setOnClickListener {
            activityResultLauncher.launch(Intent(this, BarcodeScannerActivity::class.java))
        }
    }

    /** The validated account and price; the PIN pays them and opens the receipt. */
    private fun showValidDetailsDialog() {
        // Reads the latest value from the LiveData. Because this is called from the validation
        // observer, a value is normally present, and without one the method returns without
        // showing anything.
        val validation = viewModel.validation.value ?: return
        // The dialog text follows the pattern "description for accountName, reference", so
        // description Monthly, account ACC and reference 123 give "Monthly for ACC, 123".
        ConfirmPinDialog(this, supportFragmentManager, activityResultLauncher, validation.price,
            "${validation.description} for ${validation.accountName}, ${validation.reference}").show()
    }

    /**
     * The up arrow in the toolbar acts as a back press. Returning true marks it handled, while
     * other items go to the superclass.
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
