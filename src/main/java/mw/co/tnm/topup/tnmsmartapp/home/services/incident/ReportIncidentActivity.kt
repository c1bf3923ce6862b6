/*
 * Hosts the incident report screen. On creation it inflates the layout, leaves only the toolbar,
 * both spinners, the location field and the button visible, starts loading incident categories and
 * shows a loading dialog. It then attaches callback objects to the view model's incident, error
 * and report LiveData and sets the submit and location-picker click listeners. Its binding,
 * dialog, coordinates and id lists are public so the listener classes can read and fill them. A
 * picked location returns through onActivityResult, which stores the coordinates as strings and
 * writes the address into the text field.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.incident

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.BundleItemBinding
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.MultiCallback
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.TrackNameFormatter
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.MultiCallback as IndexedObserver
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class ReportIncidentActivity : BaseActivity() {

    lateinit var binding: BundleItemBinding
    val viewModel: ReportIncidentViewModel by viewModels()
    var loadingDialog: AlertDialog? = null
    /**
     * Request code for the location picker; onActivityResult uses it to recognise that picker's
     * result.
     */
    val locationRequestCode = 1234
    var latitude: String? = null
    var longitude: String? = null
    /**
     * Read by category spinner position when submitting, so it needs one id per spinner entry, in
     * the same order.
     */
    val allCategories = arrayListOf<Int>()
    /**
     * Cleared and refilled by CategorySelectedListener on each category change, so it always
     * matches the current problem spinner.
     */
    val typeIds = arrayListOf<Int>()

    companion object {
        // Used both as the submit request type for IncidentClickListener and as the problem
        // position in CategorySelectedListener.
        const val NO_SELECTION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BundleItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.showOnly(binding.toolbar.root, binding.categorySpinner, binding.problemSpinner, binding.locationLayout, binding.button)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The fetch starts before the observers are attached; LiveData still delivers the latest
        // value once they are.
        viewModel.getIncidents()
        val dialog = SpotsDialog.Builder()
            .setContext(this)
            .setMessage("Loading...")
            .build()
        dialog.show()
        loadingDialog = dialog

        viewModel.incident.observe(this, TrackNameFormatter(10, this))
        viewModel.errorMessage.observe(this, MultiCallback(14, this))
        binding.button.setOnClickListener(IncidentClickListener(activity = this, requestType = NO_SELECTION))
        // Any request type other than NO_SELECTION opens the picker, so tapping the location field
        // launches it.
        binding.text.setOnClickListener(IncidentClickListener(this, 1))

        viewModel.incidentReport.observe(this, IndexedObserver(7, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with data is used; a missing coordinate extra reads as 0.0.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                locationRequestCode -> {
                    val latitude1 = data.getDoubleExtra("latitude", 0.0)
                    val longitude1 = data.getDoubleExtra("longitude", 0.0)
                    latitude = latitude1.toString()
                    longitude = longitude1.toString()
                    val address = data.getStringExtra("location_address").toString()

                    binding.text.setText(address)
                }
            }
        }

        // A cancelled pick is only logged, and any coordinates from an earlier pick stay in place.
        if (resultCode == Activity.RESULT_CANCELED) {
            Log.d("RESULT****", "CANCELLED")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
