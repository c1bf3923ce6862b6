/*
 * Shows a balance and a searchable list of mini statements, fetched through StatementsViewModel
 * with a PIN passed in the launching intent. onCreate binds the layout and starts the load.
 * Observers on the view model's balance, statements and error LiveData then update the view, and
 * the balance and statements observers also dismiss the current progress dialog. The statements
 * are held twice: statementsList keeps the latest full result, while tempStatementsList is the
 * list given to the adapter, which the search box rebuilds from the full one. Pull-to-refresh
 * repeats the load with the same PIN, and shareReceipt sends a named file from the public Pictures
 * folder through a FileProvider URI.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBindings
import app.bundles.ui.MultiTypeListAdapter
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityMpambaStatementsBinding
import dmax.dialog.SpotsDialog
import java.io.File
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.statements.MiniStatement
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.MultiCallback
import mw.co.tnm.topup.tnmsmartapp.home.statements.StatementsViewModel

@AndroidEntryPoint
class MpambaStatementsActivity : BaseActivity() {

    private lateinit var binding: ActivityMpambaStatementsBinding
    private val viewModel: StatementsViewModel by viewModels()

    /**
     * Created anew by each loadStatements call.
     */
    private var progressDialog: AlertDialog? = null

    /**
     * Subset given to the adapter; filterStatements and the statements observer refill it in place
     * and then notify the adapter.
     */
    private lateinit var tempStatementsList: ArrayList<MiniStatement>
    /**
     * Latest full result; searching reads from it but never changes it.
     */
    private lateinit var statementsList: ArrayList<MiniStatement>

    companion object {
        const val DEFAULT_TAB = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated without a parent and then checked child by child, so a layout that
        // lacks a required view fails at once with that view's resource name.
        val view = layoutInflater.inflate(R.layout.activity_mpamba_statements, null, false)

        // Fails with the resource name of a required child view that the layout lacks
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )

        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            ?: missingView(R.id.recycler_view)
        val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_refresh)
            ?: missingView(R.id.swipe_refresh)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: missingView(R.id.toolbar)
        val toolbarHolder = MultiCallback(27, toolbar as Toolbar)
        val balanceText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_balance)
            ?: missingView(R.id.tv_balance)
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            ?: missingView(R.id.tv_title)
        // The layout root must be a LinearLayout, or this cast throws.
        val root = view as LinearLayout
        binding = ActivityMpambaStatementsBinding.bind(root)
        setContentView(root)

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // With no PIN extra, neither view model request is made.
        loadStatements(intent.getStringExtra("MPAMBA_PIN"))

        // Both lists must exist before the observers below are registered, because the statements
        // observer and filterStatements use them.
        tempStatementsList = arrayListOf()
        statementsList = arrayListOf()

        // Both the balance and the statements result dismiss the dialog, whichever arrives first.
        viewModel.balance.observe(this, {
            progressDialog?.dismiss()
            binding.tvBalance.text = it
        })

        (viewModel.mpambaStatements as LiveData<List<MiniStatement>?>).observe(this, { statements: List<MiniStatement>? ->
            progressDialog?.dismiss()
            // A null or empty result leaves the current list and adapter as they are instead of
            // clearing them.
            if (!statements.isNullOrEmpty()) {
                val onStatementSelected = OnStatementSelected(this)
                // The first non-empty result creates the adapter. Later results refill both lists
                // in place, so an active search filter is replaced by the full new list.
                if ((binding.recyclerView as RecyclerView).adapter == null) {
                    // These are two separate copies, so clearing the shown list during a search
                    // never empties the full one.
                    tempStatementsList = ArrayList(statements)
                    statementsList = ArrayList(statements)
                    val adapter = MultiTypeListAdapter(tempStatementsList, onStatementSelected, MultiTypeListAdapter.TYPE_STATEMENT)
                    (binding.recyclerView as RecyclerView).adapter = adapter
                } else {
                    tempStatementsList.clear()
                    tempStatementsList.addAll(statements)
                    statementsList.clear()
                    statementsList.addAll(statements)
                    (binding.recyclerView as RecyclerView).adapter?.notifyDataSetChanged()
                }
            }
        })

        // The view model's error text is not shown; any error maps to the generic toast string.
        viewModel.errorMessage
            .observe(this, { showMessage(getString(R.string.generic_error_toast)) })

        (binding.swipeRefresh as SwipeRefreshLayout).setColorSchemeResources(R.color.generic_primary)
        (binding.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener { loadStatements(intent.getStringExtra("MPAMBA_PIN")) }
        // Asks for storage read and write access with request code 22 each time the screen is
        // created.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            22
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The list is filtered on every keystroke. Submit returns false, so SearchView keeps its
     * default submit handling.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.home_search_toolbar_menu, menu)

        val searchItem = menu?.findItem(R.id.search)
        val searchView = searchItem?.actionView as SearchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                filterStatements(newText)
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Rebuilds the shown list from the full one. With no adapter yet it notifies none, so it only
     * works after the first non-empty result.
     */
    private fun filterStatements(newText: String?) {
        tempStatementsList.clear()
        // Matching is a case-insensitive substring test on description, charge, date and amount;
        // the transaction ID is not searched. For example, the query "cash" matches a description
        // "CASH IN".
        val searchText = newText!!.lowercase()
        if (searchText.isNotEmpty()) {
            statementsList.forEach {
                if (it.description.lowercase().contains(searchText)
                    || it.charge.lowercase().contains(searchText)
                    || it.transactionDate.lowercase().contains(searchText)
                    || it.amount.lowercase().contains(searchText)
                ) {
                    tempStatementsList.add(it)
                }
            }
        } else {
            // An empty query restores the full list.
            tempStatementsList.clear()
            tempStatementsList.addAll(statementsList)
        }
        (binding.recyclerView as RecyclerView).adapter?.notifyDataSetChanged()
    }

    private fun loadStatements(pin: String?) {
        progressDialog = SpotsDialog.Builder().setContext(this).build()
        progressDialog?.show()
        // Balance and statements are fetched by two separate view model calls with the same PIN.
        pin?.let { viewModel.getBalances(it) }
        pin?.let { viewModel.getMpambaStatements(it) }
        // The dialog shows the progress, so a pull's refresh spinner stops here.
        (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
    }

    fun shareReceipt(name: String) {
        val pdf = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            name
        )
        val extension = MimeTypeMap.getFileExtensionFromUrl(pdf.name)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        val finalMime = mimeType ?: "*/*"

        val receiptIntent = Intent(Intent.ACTION_SEND)
        // The authority must match a declared FileProvider, and the file's folder must be among
        // its configured paths, or getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            this,
            "$packageName.provider",
            pdf
        )
        receiptIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // Gives the receiving app temporary read access to the content URI.
        receiptIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        receiptIntent.setDataAndType(uri, finalMime)
        startActivity(Intent.createChooser(receiptIntent, "Share receipt"))
    }
}
