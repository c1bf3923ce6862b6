/*
 * Lists the user's receipts. On creation it shows a loading dialog and asks the view model for
 * receipts, using the PIN from the intent. It then reacts to the view model's receipts and error
 * LiveData. When receipts arrive, a ReceiptsPresenter is built with the current loading dialog,
 * and the scroll position is kept around that step. The search box filters receiptsList into
 * tempReceiptsList on every change or submit. Swipe-to-refresh repeats the same fetch.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.ManageSavedAccountsBinding
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.receipts.Receipt
import java.util.Locale
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class ReceiptsActivity : BaseActivity() {

    companion object {
        /**
         * This lives at class level, so it outlives any single activity instance.
         */
        var selectedReceipt: Receipt? = null

        // Matches the query against account name, account, amount, phone number and date
        private fun filterReceipts(activity: ReceiptsActivity, query: String?) {
            // The result is rebuilt from the full receiptsList on every query, never narrowed from
            // the last result. So going from "ab" back to "a" brings matches back.
            activity.tempReceiptsList.clear()
            // Both search listeners check for null before calling, which keeps this non-null
            // assertion from firing. The ROOT locale keeps matching case-insensitive whatever the
            // device language.
            val filter = query!!.lowercase(Locale.ROOT)
            if (filter.isNotEmpty()) {
                activity.receiptsList.forEach { receipt ->
                    if (receipt.accountName.lowercase(Locale.ROOT).contains(filter) ||
                        receipt.account.lowercase(Locale.ROOT).contains(filter) ||
                        receipt.amount.toString().contains(filter) ||
                        receipt.msisdn.lowercase(Locale.ROOT).contains(filter) ||
                        receipt.date.lowercase(Locale.ROOT).contains(filter)
                    ) {
                        activity.tempReceiptsList.add(receipt)
                    }
                }
            } else {
                // An empty query restores every receipt.
                activity.tempReceiptsList.clear()
                activity.tempReceiptsList.addAll(activity.receiptsList)
            }
            // If no adapter is set on the recycler view yet, there is nothing to notify.
            activity.binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    lateinit var binding: ManageSavedAccountsBinding

    /**
     * tempReceiptsList holds the filtered results that filterReceipts writes. receiptsList is the
     * full set it filters from.
     */
    lateinit var tempReceiptsList: ArrayList<Receipt>
    lateinit var receiptsList: ArrayList<Receipt>

    val viewModel: ReceiptsViewModel by viewModels()

    /**
     * Each fetch replaces this dialog. The newest one goes to the presenter and is dismissed on
     * errors.
     */
    private var loadingDialog: AlertDialog? = null

    private fun fetchReceipts(pin: String) {
        // Every call, including each swipe refresh, builds and shows a fresh dialog.
        loadingDialog = SpotsDialog.Builder().setContext(this).setMessage("Getting receipts...").build()
        loadingDialog?.show()
        viewModel.getReceipts(pin)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ManageSavedAccountsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.showOnly(binding.toolbar.root, binding.priceLookUpTextView, binding.swipeRefresh)
        setSupportActionBar(binding.toolbar.toolbarLayout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        // The nullable extra is turned into a String before it is passed as the PIN.
        fetchReceipts(intent.getStringExtra("MPAMBA_PIN").toString())
        // Both lists are created before the observers are registered, so filterReceipts never
        // meets an uninitialized list.
        tempReceiptsList = arrayListOf()
        receiptsList = arrayListOf()
        viewModel.receipts.observe(this) { receipts ->
            if (receipts != null) {
                val layoutManager = binding.recyclerView.layoutManager
                // The layout manager's state is saved before the presenter rebuilds the list and
                // restored afterwards. This keeps the user's scroll position across a refresh.
                val positionState = layoutManager?.onSaveInstanceState()
                ReceiptsPresenter(this, loadingDialog!!)
                binding.recyclerView.layoutManager?.onRestoreInstanceState(positionState)
            } else {
                // A null list shows the lookup text view instead of building a presenter.
                binding.priceLookUpTextView.visibility = View.VISIBLE
            }
        }
        viewModel.errorMessage.observe(this) { message ->
            loadingDialog?.dismiss()
            showMessage(message)
        }
        val colors = intArrayOf(R.color.primary)
        // The spread operator passes the array as the varargs list of color resources.
        binding.swipeRefresh.setColorSchemeResources(*colors)
        binding.swipeRefresh.setOnRefreshListener {
            fetchReceipts(intent.getStringExtra("MPAMBA_PIN").toString())
        }
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager(this).orientation))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {

        android.R.id.home -> {
            onBackPressedDispatcher.onBackPressed()
            true
        }

        R.id.action_info -> {
            // The info sheet is inflated with no parent, and its text and OK button are found
            // through the dialog after setContentView.
            val view = LayoutInflater.from(this).inflate(R.layout.info_sheet_item, null, false)
            val dialog = BottomSheetDialog(this)
            dialog.setContentView(view)
            val message = dialog.findViewById<TextView>(R.id.message_text_view)
            val ok = dialog.findViewById<TextView>(R.id.ok_button)
            message?.text = "These receipts are for transactions that were done through this app only. USSD transactions are not included."
            ok?.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search, menu)
        menuInflater.inflate(R.menu.info, menu)
        val searchItem: MenuItem? = menu.findItem(R.id.search_item)
        // The search menu must be inflated first, or findItem finds no item to cast.
        val searchView: SearchView? = searchItem?.actionView as SearchView
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false for a null query leaves it to the default handling.
                return if (query != null) {
                    filterReceipts(this@ReceiptsActivity, query)
                    true
                } else {
                    false
                }
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return if (newText != null) {
                    filterReceipts(this@ReceiptsActivity, newText)
                    true
                } else {
                    false
                }
            }
        })
        // Returning true makes the inflated search and info items show.
        return true
    }
}
