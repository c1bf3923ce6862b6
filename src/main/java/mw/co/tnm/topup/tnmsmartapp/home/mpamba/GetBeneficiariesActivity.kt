/*
 * Shows a list of saved accounts and sends the one the user picks back to the calling screen as an
 * activity result. onCreate reads a product id extra and calls fetchBeneficiaries, which opens a
 * loading dialog and asks the view model to load. The observers on beneficiaries and errorMessage
 * close that dialog and show or hide the list. Pull-to-refresh runs the same fetch again with the
 * same extra. Picking an entry sets RESULT_OK with name and number extras and finishes. A shared
 * companion flag lets other code ask this screen to relaunch itself when it comes back to the
 * foreground.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityPasavuteLoansBinding
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries.Beneficiary
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class GetBeneficiariesActivity : BaseActivity() {
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(MpambaInjectionCallback(this, 0))
    }

    lateinit var binding: ActivityPasavuteLoansBinding;

    /**
     * viewModels() scopes the view model to this activity, so it survives configuration changes
     * and its live data hands the last value to the observers registered in onCreate.
     */
    private val viewModel: BeneficiariesViewModel by viewModels()

    /**
     * Holds only the dialog from the most recent fetch, because each fetch replaces it; both
     * observers dismiss whatever this refers to.
     */
    var loadingDialog: AlertDialog? = null

    companion object {
        // Set this flag to true to trigger a restart of the current activity
        var restartPending = false;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        binding = ActivityPasavuteLoansBinding.inflate(layoutInflater);
        setContentView(binding.root);
        binding.showOnly(binding.toolbar.root, binding.rvAccounts, binding.fab)
        setSupportActionBar(binding.toolbar.root);
        supportActionBar?.apply {
            show();
            setDisplayHomeAsUpEnabled(true);
        }

        // The extra may be missing, in which case "null" is sent as the id; refresh reads the
        // same extra again.
        fetchBeneficiaries(intent.getStringExtra("BILLER_PRODUCT_ID"));

        // Also stops the swipe spinner. A null list hides the recycler, and null entries are
        // dropped before display, so a list of [a, null, b] shows two rows.
        viewModel.beneficiaries.observe(this) { list ->
            binding.swipeRefresh.isRefreshing = false;
            loadingDialog?.dismiss();
            if (list == null) {
                binding.rvAccounts.visibility = View.GONE;
            } else {
                binding.rvAccounts.visibility = View.VISIBLE;
                showBeneficiaries(list.filterNotNull());
            }
        }

        // An error hides the list and closes the loading dialog.
        viewModel.errorMessage.observe(this) {
            loadingDialog?.dismiss();
            binding.rvAccounts.visibility = View.GONE;
        }

        binding.fab.setOnClickListener {
            SaveAccountClickListener(this@GetBeneficiariesActivity, 2).onClick(it);
        }

        binding.swipeRefresh.apply {
            setColorSchemeResources(R.color.colorAccent);
            setOnRefreshListener {
                // The list is hidden before reloading so that old rows are not shown while the new
                // fetch is running.
                binding.rvAccounts.visibility = View.GONE;
                fetchBeneficiaries(intent.getStringExtra("BILLER_PRODUCT_ID"));
            }
        }
    }

    fun fetchBeneficiaries(billerProductId: String?){
        Log.d("TDCBJHGV",billerProductId.toString())
        loadingDialog = SpotsDialog.Builder()
            .setContext(this@GetBeneficiariesActivity)
            .setMessage("Getting accounts...")
            .build().also { it.show() };

        viewModel.getBeneficiaries(billerProductId.toString());
    }

    fun showBeneficiaries(beneficiaries: List<Beneficiary>) {
        // Returns the chosen account to the calling screen
        val onMerchantSelected = { name: String, account: String ->
            val resultIntent = Intent()
            resultIntent.putExtra("ACCOUNT_NAME", name)
            resultIntent.putExtra("ACCOUNT_NUMBER", account)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
        // A new adapter is built for each list that arrives, using a fresh ArrayList copy of the
        // filtered entries.
        binding.rvAccounts.adapter = BeneficiaryAdapters(ArrayList(beneficiaries), this@GetBeneficiariesActivity, onMerchantSelected);
    }

    override fun onRestart() {
        super.onRestart();

        // Check if the restart flag is set, and if so, re-launch the current activity
        if (restartPending) {
            // The activity relaunches with the same intent, so it keeps BILLER_PRODUCT_ID. The
            // flag is cleared afterwards so the next restart does not relaunch again, and since it
            // lives in the companion it applies to every instance.
            finish()
            startActivity(intent)
            restartPending = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like back, so the caller gets no RESULT_OK and no account extras.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else
            super.onOptionsItemSelected(item)
    }
}
