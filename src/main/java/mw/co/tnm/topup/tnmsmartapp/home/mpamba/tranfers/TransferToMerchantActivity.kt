/*
 * Shows a merchant payment form built on the shared agent-withdraw layout, with a chosen set of
 * its views passed to showOnly. The toolbar title comes from an intent extra. The button, the
 * image, the PayMerchantViewModel's validation and errorMessage LiveData, and the activity result
 * launcher are each wired to helper objects, which are told apart by int tags.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.AgentWithdrawBinding
import app.bundles.ui.ClickHandler
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayMerchantViewModel
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class TransferToMerchantActivity : BaseActivity() {
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(TransferCallback(this, 2))
    }


    lateinit var binding: AgentWithdrawBinding
    val viewModel: PayMerchantViewModel by viewModels()

    /**
     * registerForActivityResult must run before the activity is started, which is why it sits in a
     * property initializer.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), TransferToMerchantCallbacks(this, 0)
    )
    companion object {
        const val NO_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AgentWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.showOnly(binding.toolbar.root, binding.accountLayout, binding.imageView, binding.amountLayout, binding.reference, binding.description, binding.button)

        setSupportActionBar(binding.toolbar.root)
        // The key's casing must match the sender exactly; a missing extra leaves the title null.
        supportActionBar?.title = intent.getStringExtra("TOOlBAR_TITLE")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        binding.button.setOnClickListener(TransferClickListener(this, 2))

        viewModel.validation.observe(this, TransferToMerchantCallbacks(this, 1))
        viewModel.errorMessage.observe(this, TransferToMerchantCallbacks(this, 2))

        // A missing extra gives NO_VALUE (0), which is still passed on to the image click handler.
        val productId: Int = intent.getIntExtra("BILLER_PRODUCT_ID", NO_VALUE)
        binding.imageView.setOnClickListener(ClickHandler(productId, 2, this))
    }

    // handle the toolbar's up button
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
