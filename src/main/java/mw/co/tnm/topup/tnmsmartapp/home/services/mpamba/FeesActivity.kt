/*
 * Shows the list of money transfer fees. On create it starts the fee request through FeesViewModel
 * and shows a loading spinner. It then observes the fee list and the error message with
 * FeesObserver, using code 0 for fees and 1 for errors. The chosen fee reaches the details screen
 * through the shared selectedFee rather than an Intent extra, so it must be set before
 * FeesDetailsActivity starts.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import databinding.HeaderBinding
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.fees.TransactionFee

@AndroidEntryPoint
class FeesActivity : BaseActivity() {

    lateinit var binding: HeaderBinding
    var loadingDialog: AlertDialog? = null

    private val viewModel: FeesViewModel by viewModels()

    companion object {
        // Fee chosen in the list, shown by FeesDetailsActivity
        var selectedFee: TransactionFee? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarLayout.Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The request starts before the observers are attached. LiveData gives its latest value to
        // an observer once it is registered and active, so an early result is not lost.
        viewModel.getFees()
        loadingDialog = SpotsDialog.Builder().setContext(this).setMessage("Getting fees...").build()
        loadingDialog?.show()
        viewModel.transactonFees.observe(this, FeesObserver(this, 0))
        viewModel.errorMessage.observe(this, FeesObserver(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
