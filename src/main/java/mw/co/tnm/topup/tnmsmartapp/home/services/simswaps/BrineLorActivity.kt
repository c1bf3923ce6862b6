/*
 * Shows the SIM swap list from BrineLorViewModel and turns each row action into a view-model
 * request. Each request shows a loading dialog, and that dialog is stored in progressDialog. The
 * LiveData observer that answers the request dismisses the dialog. Add and cancel results show a
 * message, and closing that message reloads the list. The remove path instead waits for a
 * transaction id, then hands it and the saved msisdn to the OTP screen.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.simswaps

import app.bundles.ui.CategoryAdapter
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityTnmResultBinding
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.simswaps.BrineLorResponse

@AndroidEntryPoint
class BrineLorActivity : BaseActivity() {
    private val viewModel: BrineLorViewModel by viewModels()
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(BrineLorInjector(this, 1))
    }

    private lateinit var binding: ActivityTnmResultBinding
    private var progressDialog: AlertDialog? = null
    /**
     * Set only by the remove-number click and read when a transaction id arrives, so the OTP
     * screen gets that number.
     * The saved instance state keeps it across recreation.
     */
    private var msisdn: String? = null

    /**
     * The dialog reference is overwritten on every call. Only the newest dialog can be dismissed
     * by whichever observer fires next, whether that is the list or the error observer.
     */
    private fun loadSimSwaps(){
        viewModel.getSimSwaps()
        progressDialog = showLoadingDialog(this, getString(R.string.getting_sim_swaps))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is read before any observer is registered, so a transaction id that arrives after
        // recreation still has its phone number.
        msisdn = savedInstanceState?.getString("msisdn")
        binding = ActivityTnmResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.fab.setOnClickListener {
            val intent = Intent(this@BrineLorActivity, SelfBrineLorActivity::class.java)
            startActivity(intent)
        }

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The fetch starts before the observers are attached. This works because LiveData gives an
        // observer the latest value once the activity is started.
        loadSimSwaps()
        //observe the list of sim swaps
        viewModel.brineLorCategory.observe(this@BrineLorActivity){
            progressDialog?.dismiss()
            binding.swipeRefresh.isRefreshing = false
            // Each new list builds a fresh layout manager and adapter, so the screen shows only
            // the latest emission.
            val layoutManager = LinearLayoutManager(this@BrineLorActivity)
            binding.recyclerView.layoutManager = layoutManager
            // The three lambdas call, in order: add to do-not-swap, cancel swap, and remove from
            // exceptions. Only the third stores the number, because only that path needs it later.
            val adapter = CategoryAdapter(
                this@BrineLorActivity,
                it,
                { msisdn ->
                    progressDialog = showLoadingDialog(this, getString(R.string.add_number_to_do_not_swap))
                    viewModel.addNumberToDoNotSwap(msisdn)
                }, { msisdn ->
                    progressDialog = showLoadingDialog(this, getString(R.string.cancelling_sim_swap))
                    viewModel.cancelBrineLor(msisdn)

                },
                {msisdn1 ->
                    msisdn = msisdn1
                    progressDialog = showLoadingDialog(this, getString(R.string.removing_number_from_sim_swap_exceptions_list))
                    viewModel.removeNumberFromExceptionsList(msisdn1)
                })
            binding.recyclerView.adapter = adapter
        }

        viewModel.addToExceptionsList.observe(this@BrineLorActivity){
            progressDialog?.dismiss()
            // The value must be a BrineLorResponse, or the cast throws. Dismissing the message
            // refetches the list.
            showMessage((it as BrineLorResponse).message) {
                loadSimSwaps()
            }
        }
        viewModel.errorMessage.observe(this@BrineLorActivity) {
            progressDialog?.dismiss()
            // The refresh spinner is cleared here too, because a failed pull-to-refresh returns
            // through this observer rather than the list observer.
            binding.swipeRefresh.isRefreshing = false
            showMessage(it)
        }

        viewModel.cancelSwap.observe(this@BrineLorActivity){
            progressDialog?.dismiss()
            showMessage((it as BrineLorResponse).message) {
                loadSimSwaps()
            }
        }

        //request otp for removing number from sim swap exceptions list
        viewModel.transactionId.observe(this@BrineLorActivity){
            // The extra keys "transaction_id" and "phone_number" are what the OTP screen reads.
            // finish() takes this screen off the back stack.
            val intent = Intent(this@BrineLorActivity, RemoveBrineLorOTPVerificationActivity::class.java)
            intent.putExtra("transaction_id", it)
            intent.putExtra("phone_number", msisdn)
            startActivity(intent)
            finish()
            progressDialog?.dismiss()
        }

        binding.swipeRefresh.setOnRefreshListener {
            // The spinner stays until the list or error observer clears it.
            loadSimSwaps()
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This uses the same key that onCreate restores.
        outState.putString("msisdn", msisdn)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like back; other items go to the base class.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


}
