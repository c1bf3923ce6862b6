/*
 * Screen that lists pasavute bands and lets the user buy an item from one. onCreate inflates the
 * binding, sets up the toolbar and calls loadPasavute, which requests data and keeps a spinner in
 * loadingDialog; swipe-to-refresh repeats that call. Results come back through three
 * NewPasavuteObserver instances that share the activity and differ by index. A tag click
 * (BundleTagSelected) closes the spinner and calls showBands, which pulls the matching band out of
 * the bands field. Choosing an item opens a bottom sheet, and its confirm button buys by the
 * item's cbsCode.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import dmax.dialog.SpotsDialog
import app.bundles.ui.MultiTypeListAdapter
import app.bundles.ui.TagsAdapter
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.Airtime
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.Bands
import mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.compose.PasavuteTabViewModel
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityNewPasavuteBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

@AndroidEntryPoint
class NewPasavuteActivity : BaseActivity() {
    @JvmField var injected = false

    init {
        // Registered in the constructor so the listener is in place before onCreate dispatches
        // context availability.
        addOnContextAvailableListener(PasavuteInjector(this, 0))
    }
    val pasavuteViewModel: PasavuteViewModel by viewModels()
    private val pasavuteTabViewModel: PasavuteTabViewModel by viewModels()
    /**
     * Starts null; it holds the last spinner shown by loadPasavute so BundleTagSelected can
     * dismiss it.
     */
    var loadingDialog: AlertDialog? = null
    lateinit var binding: ActivityNewPasavuteBinding
    var adapter: TagsAdapter? = null
    /**
     * Nothing in this class assigns it, but showBands reads from it, so it must be set before a
     * tag is clicked.
     */
    var bands: Bands? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewPasavuteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initialize toolbar
        setSupportActionBar(binding.toolbar.getRoot())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        loadPasavute()

        // change color of swipe refresh
        binding.swipeRefresh.setColorSchemeResources(R.color.colorChocolateBrown)

        // swipe refresh
        binding.swipeRefresh.setOnRefreshListener {
            loadPasavute()
        }

        // load airtime and data pasavute
        pasavuteTabViewModel.loadAllPasavute()

        // the subscriptions
        pasavuteViewModel.newPasavute.observe(this, NewPasavuteObserver(this, 0))
        // Each stream gets its own observer with a distinct index: 0 for new pasavute, 1 for
        // purchase results and 2 for error messages.
        pasavuteViewModel.pasavutePurchase.observe(this, NewPasavuteObserver(this, 1))
        pasavuteViewModel.errorMessage.observe(this, NewPasavuteObserver(this, 2))
    }

    fun loadPasavute() {
        pasavuteViewModel.getNewPasavute()

        val loader = SpotsDialog.Builder().setContext(this).setMessage("Loading pasavute...").build()
        loader.show()

        loadingDialog = loader
    }

    /**
     * Builds the list for one band. Each item click opens a bottom sheet whose text is a
     * service-fee top-up message when serviceFee is non-blank, otherwise a validity-and-loan
     * message.
     */
    fun showBands(bandName: String) {
        // TypeToken keeps the generic List<Airtime> type at runtime so Gson builds Airtime
        // elements.
        val stoolType = object : TypeToken<List<Airtime?>?>() {}.type

        // Round-trips bands through JSON to get an object keyed by its serialised field names, so
        // bandName can pick a field by string; bands must be non-null for asJsonObject to succeed.
        val data = JsonParser.parseString(Gson().toJson(bands)).asJsonObject

        // If bandName matches no field, data[bandName] is null and Gson returns null for the list.
        val listOfItem = Gson().fromJson<List<Airtime>>(data[bandName], stoolType)

        // on airtime item clicked
        val onClickListener = { airtime: Airtime ->
            // create bottom sheet dialog
            val dialogView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_buy_re_pasavute_dialog, null, false)
            val bottomSheetDialog = BottomSheetDialog(this)
            bottomSheetDialog.setContentView(dialogView)

            // views
            val tvAirtime = bottomSheetDialog.findViewById<TextView>(R.id.tvAirtime)
            val tvAirtimeDesc = bottomSheetDialog.findViewById<TextView>(R.id.tvAirtimeDesc)
            val btnConfirm = bottomSheetDialog.findViewById<TextView>(R.id.btnConfirm)
            val btnCancel = bottomSheetDialog.findViewById<TextView>(R.id.btnCancel)

            // get values
            val airtimeValue = airtime.get
            val payValue = airtime.pay
            val airtimeCbsCode = airtime.cbsCode
            val serviceFee = airtime.serviceFee

            // check if we have a service fee
            val airtimeDesc = if (serviceFee.isNullOrBlank().not()) {
                "Confirm your topup of $airtimeValue. A service fee of ${airtime.serviceFee} applies"
            } else {
                "Get $airtimeValue Valid for ${airtime.validity}. Loan amount will be $payValue"
            }

            // bind the airtime value to view
            tvAirtime?.text = "Pasavute $airtimeValue"

            // set description
            tvAirtimeDesc?.text = airtimeDesc

            // listeners
            btnConfirm?.setOnClickListener {
                // buy pasavute
                pasavuteViewModel.buyPasavute(airtimeCbsCode)
                // Closes the sheet right after starting the purchase; the outcome arrives through
                // the pasavutePurchase observer.
                bottomSheetDialog.dismiss()
            }

            // listeners
            btnCancel?.setOnClickListener {
                bottomSheetDialog.dismiss()
            }

            // show bottom sheet dialog
            bottomSheetDialog.show()
        }

        binding.bundlesList.layoutManager = LinearLayoutManager(this)
        // Each call replaces the layout manager and adapter, so the list shows only the latest
        // band.
        val adapter1 = MultiTypeListAdapter(listOfItem, onClickListener, 8)
        binding.bundlesList.adapter = adapter1
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow behaves like the back button.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
