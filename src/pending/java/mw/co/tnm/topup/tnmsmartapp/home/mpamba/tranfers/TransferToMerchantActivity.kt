package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.V
import com.google.mlkit.vision.barcode.common.Barcode
import dagger.hilt.android.AndroidEntryPoint
import databinding.AgentWithdrawBinding
import app.bundles.ui.ClickHandler
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayMerchantViewModel

@AndroidEntryPoint
class TransferToMerchantActivity : BaseActivity() {

    private lateinit var binding: AgentWithdrawBinding
    private val viewModel: PayMerchantViewModel by viewModels()

    /**
     * Registered as a property initializer so registration happens before the activity starts.
     */
    val activityResultLauncher = registerForActivityResult(
        V(3)
    ) { result: ActivityResult ->

        if (result.resultCode == Activity.RESULT_OK) {
            // Only an OK result with extras fills the field; the cast throws if the barcode entry
            // is missing.
            val barcode = result.data?.extras
            barcode?.let{
                val bar: Barcode = it[MerchantBarQrActivity.RESULT_SUCCESS] as Barcode
                binding.pos.text?.clear()
                binding.pos.setText(bar.rawValue)
            }
        }
    }
    companion object {
        const val NO_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AgentWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.target as Toolbar)
        supportActionBar?.title = intent.getStringExtra("TOOlBAR_TITLE")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        binding.button.setOnClickListener(TransferClickListener(this))

        viewModel.validation.observe(this, MerchantValidationObserver(this))
        viewModel.errorMessage.observe(this, ErrorMessageObserver(this))

        // Falls back to NO_VALUE (0) when the extra is absent.
        val productId: Int = intent.getIntExtra("BILLER_PRODUCT_ID", NO_VALUE)
        binding.imageView.setOnClickListener(ClickHandler(productId, 2, this))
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
