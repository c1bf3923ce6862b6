/*
 * Lists the user's saved accounts. On create, the activity binds the layout and sets up the
 * toolbar. It then observes three BeneficiariesViewModel LiveData streams with
 * ManageSavedAccountsObserver instances, each given its own index, and requests the list.
 * Pull-to-refresh repeats that request. Each request shows a progress dialog and stores it in
 * progressDialog. Other handlers in this package replace that field before they call the view
 * model.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.ManageSavedAccountsBinding
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.BeneficiariesViewModel
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class ManageSavedAccountsActivity : BaseActivity() {

    lateinit var binding: ManageSavedAccountsBinding


    val viewModel by viewModels<BeneficiariesViewModel>()
    /**
     * This is set first by the loadAccounts call in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ManageSavedAccountsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.showOnly(binding.toolbar.root, binding.emptyView, binding.swipeRefresh)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        // The second argument marks which stream feeds each observer instance: DEFAULT_INDEX (0)
        // for products, 1 for addAccount and 2 for errorMessage.
        viewModel.products.observe(this, ManageSavedAccountsObserver(this, DEFAULT_INDEX))
        viewModel.addAccount.observe(this, ManageSavedAccountsObserver(this, 1))
        viewModel.errorMessage.observe(this, ManageSavedAccountsObserver(this, 2))

        loadAccounts()
        binding.swipeRefresh.setColorSchemeResources(
            R.color.colorPrimary
        )
        binding.swipeRefresh.setOnRefreshListener { loadAccounts() }
    }

    /**
     * Every call builds a new dialog and overwrites progressDialog, so only the most recent one
     * can be reached through the field.
     */
    fun loadAccounts() {
        progressDialog = SpotsDialog.Builder()
            .setContext(this@ManageSavedAccountsActivity)
            .setMessage("Getting accounts...")
            .build()
        progressDialog.show()
        viewModel.getAllBeneficiaries()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            // The toolbar up arrow acts as back navigation, and returning true consumes the event.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0;
    }

}
