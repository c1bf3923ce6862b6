/*
 * Runs the transfers screen. onCreate inflates the layout, starts a merchant fetch on a
 * PayBillsViewModel, shows a progress dialog and observes the merchant list and error messages.
 * Merchant and wallet picks go to callback objects built by the two factory methods, and each
 * callback holds this activity to start the next screen.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import mw.co.tnm.topup.tnmsmartapp.databinding.NotificationsActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.merchant.Biller
import mw.co.tnm.topup.tnmsmartapp.data.models.merchant.Merchant
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayBillsViewModel

@AndroidEntryPoint
class TransfersActivity : BaseActivity() {
    @JvmField var injected = false

    init {
        // Added in the initializer so the listener is in place before onCreate runs, since
        // context-available listeners fire during the activity's creation.
        addOnContextAvailableListener(TransferCallback(this, 3))
    }

    companion object {
        /**
         * Companion fields are shared by every instance and outlive any single activity for the
         * life of the process.
         */
        var selectedBiller: Biller? = null
        var selectedMerchant: Merchant? = null
    }

    lateinit var binding: NotificationsActivityBinding

    var loadingDialog: AlertDialog? = null

    val viewModel: PayBillsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NotificationsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The fetch starts before the observers attach. LiveData still hands its latest value to
        // an observer when it becomes active, so an early result is not lost.
        viewModel.getMerchants()

        loadingDialog = SpotsDialog.Builder()
            .setContext(this)
            .setMessage("Processing...")
            .build().apply { show() }

        viewModel.merchantsLiveData.observe(
            this,
            TransfersObserver(
                this,
                0
            )
        )

        // This is the same observer class as above, told apart only by its integer argument.
        viewModel.getErrorMessage().observe(
            this,
            TransfersObserver(
                this,
                1
            )
        )


        // Set colour scheme
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.mpamba_red
        )

        // Refresh when swipe
        binding.swipeRefreshLayout.setOnRefreshListener(
            ProcessingDialogCallback(
                this
            )
        )
    }

    /**
     * Builds a new callback on each call. It opens the merchant transfer screen only for billers
     * with at least one product.
     */
    internal fun onMerchantSelected() = MerchantSelectedCallback(this)

    internal fun onWalletSelected() = WalletSelectedCallback(this)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
