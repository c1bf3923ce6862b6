/*
 * Screen that lists bundle-sharing beneficiaries and reacts to the view model's results. Each
 * request first shows a spinner stored in loadingDialog, and the verification, removal, addition
 * and error observers all dismiss it. Removal and addition then reload the list. Errors appear as
 * Snackbars, and a verification that fails with an invalid number opens the add-beneficiary
 * screen. The FAB opens that screen directly, and swipe-to-refresh reloads the list.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityBundleSharingBinding as BundleItemBinding
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R

@AndroidEntryPoint
class BundleSharingActivity : BaseActivity() {
    lateinit var binding: BundleItemBinding
    /**
     * One slot shared with the selected-action callbacks, so any observer dismisses whichever
     * spinner was stored last.
     */
    var loadingDialog: AlertDialog? = null
    val viewModel: BundleSharingVM by viewModels()

    companion object {
        // Compared with a verification response's statusCode to detect the invalid-number case.
        const val INITIAL_VALUE = 0
    }

    /**
     * Shows a spinner and records it before requesting the list, so a later observer can dismiss
     * it.
     */
    fun loadBeneficiaries() {
        val spotsDialog = SpotsDialog.Builder()
            .setContext(this@BundleSharingActivity)
            .setMessage("Getting beneficiaries...")
            .build()
        spotsDialog.show()
        loadingDialog = spotsDialog

        viewModel.getBeneficiaries()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BundleItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.show()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        /**
         * Load beneficiaries
         * */
        loadBeneficiaries()

        /**
         * Observers
         */
        viewModel.beneficiaries.observe(this, BundleSharingObserver(this, 0))
        //verify beneficiary
        viewModel.verifyBeneficiaries.observe(this@BundleSharingActivity, {
            //stop loading dialog
            loadingDialog?.dismiss()
            /*
            * should show add beneficiaries page here is app response is error
            * */
            if (it.statusCode == INITIAL_VALUE && it.cause == BfsApps.INV_PHONE_NUMBER) {
                // Reached only when statusCode equals INITIAL_VALUE (0) and the cause is
                // INV_PHONE_NUMBER.
                startActivity(Intent(this, AddBeneficiaryActivity::class.java))
            } else {
                // Posted to errorMessage so that its observer shows the cause as a Snackbar.
                viewModel.errorMessage.value = it.cause.toString()
            }
        })

        //remove beneficiaries
        viewModel.removeBeneficiaries.observe(this@BundleSharingActivity, {
            //stop loading dialog
            loadingDialog?.dismiss()

            //refresh beneficiaries
            loadBeneficiaries()
        })

        // Called for errors posted by this screen as well as by the view model, and shows each one
        // briefly.
        viewModel.errorMessage.observe(this@BundleSharingActivity, {
            //stop loading dialog
            loadingDialog?.dismiss()
            Snackbar.make(
                binding.root,
                it,
                Snackbar.LENGTH_SHORT
            ).show()
        })
        // Same handling as removal: a successful add leads to a fresh list load.
        viewModel.addBeneficiaries.observe(this@BundleSharingActivity, {
            //stop loading dialog
            loadingDialog?.dismiss()

            //refresh beneficiaries
            loadBeneficiaries()
        })

        /***
         * Event listeners section
         */
        //when FAB is clicked
        binding.fab.setOnClickListener {
            // Opens the add screen without a verification step.
            startActivity(Intent(this, AddBeneficiaryActivity::class.java))
        }

        //coloring refresh button
        binding.swipeRefresh.setColorSchemeResources(R.color.primary);

        // Setting ON REFRESH LISTENER for The Refresh icon on the app refresh
        binding.swipeRefresh.setOnRefreshListener {
            /**
             * Load beneficiaries
             * */
            loadBeneficiaries()

            //stop loading
            binding.swipeRefresh.isRefreshing = false
        }
    }


    /**
     * The toolbar's up arrow acts as back, and any other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {

        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }
}
