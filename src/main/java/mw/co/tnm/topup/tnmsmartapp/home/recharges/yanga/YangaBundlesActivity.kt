/*
 * Shows a user's Yanga data and voice bundles and lets them buy one through a bottom-sheet
 * confirmation. onCreate binds the layout, requests bundles for the stored phone number, and
 * observes three view-model streams: loaded bundles, successful activation and errors. All three
 * dismiss the loading dialog. Loaded bundles are kept in the bundles field, which
 * BundleClickListener reads to switch lists, and the data list is shown first. Both the first load
 * and swipe refresh go through loadBundles.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.yanga

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import dmax.dialog.SpotsDialog
import app.bundles.ui.DialogClickListener
import app.bundles.ui.MultiTypeListAdapter
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.databinding.BrineLorItemBinding
import mw.co.tnm.topup.tnmsmartapp.data.models.yanga.Bundles
import mw.co.tnm.topup.tnmsmartapp.data.models.yanga.Data
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.BundlesViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class YangaBundlesActivity : BaseActivity() {

    /**
     * Set in onCreate before any listener is attached; BundleClickListener reaches into it
     * directly.
     */
    lateinit var binding: BrineLorItemBinding
    val viewModel: BundlesViewModel by viewModels()
    /**
     * Replaced on every loadBundles call, and the observers dismiss whichever dialog is current.
     */
    var loadingDialog: AlertDialog? = null
    /**
     * Null until the first non-null result arrives, and only replaced by later non-null results.
     */
    var bundles: Bundles? = null

    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BrineLorItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.showOnly(binding.toolbar.root, binding.swipeRefresh, binding.dataButton, binding.voiceButton)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        loadBundles()
        binding.swipeRefresh.setColorSchemeResources(R.color.colorText)

        binding.swipeRefresh.setOnRefreshListener(YangaRefreshListener(this))

        // Runs for every result, including null. It always clears the spinner and the refresh
        // indicator, but only a non-null result replaces bundles and redraws the data list.
        viewModel.yangaBundles.observe(this, {
            loadingDialog?.dismiss()
            binding.swipeRefresh.isRefreshing = false
            if (it != null) {
                bundles = it as Bundles
                showDataBundles(it.data)
            }
        })

        // The view model posts here only on success (its message), which closes the screen.
        viewModel.bundleActivity.observe(this, {
            if (it != null) {
                loadingDialog?.dismiss()
                Toast.makeText(this, "Bundle activation successful", Toast.LENGTH_SHORT).show()
                finish()
            }
        })

        // An error leaves bundles untouched, so the list already on screen stays in place.
        viewModel.errorMessage.observe(this,{
            Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
            loadingDialog?.dismiss()
            binding.swipeRefresh.isRefreshing = false
        })

        // Each tap builds a fresh BundleClickListener, which holds nothing but the activity
        // reference.
        binding.dataButton.setOnClickListener { BundleClickListener(this).openData() }
        binding.voiceButton.setOnClickListener { BundleClickListener(this).openVoice() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow behaves the same as the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun loadBundles() {
        // A missing stored number is sent as the text "null"
        val preferences: SharedPreferences? = SmartApp.preferences
        viewModel.getYangaBundles(
            (if (preferences != null && preferences.contains("PHONE_NUMBER_KEY"))
                preferences.getString("PHONE_NUMBER_KEY", null) else null).toString()
        )
        loadingDialog = SpotsDialog.Builder()
            .setContext(this)
            .setMessage("Loading yanga bundles...")
            .build()
        loadingDialog?.show()
    }

    /**
     * Marks the data button selected and the voice button deselected; openVoice applies the
     * reverse pair.
     */
    fun applyButtonStyles() {
        binding.dataButton.background = resources.getDrawable(R.drawable.button_selector)
        binding.dataButton.setTextColor(binding.dataButton.context.resources.getColor(R.color.colorWhite))
        binding.voiceButton.background = resources.getDrawable(R.drawable.button_deselector)
        binding.voiceButton.setTextColor(binding.voiceButton.context.resources.getColor(R.color.colorText))
    }

    /**
     * A null list gives a null adapter, which empties the RecyclerView.
     */
    fun showDataBundles(data: List<Data>?) {
        // Tapping a row opens the purchase sheet with that bundle's own fields.
        val onBundleSelected: (Data) -> Unit = { bundle ->
            showPurchaseDialog(
                this,
                bundle.bundleCacheId,
                bundle.size,
                bundle.price,
                bundle.name,
                bundle.description,
                bundle.priceHumanized
            )
        }
        val multiTypeListAdapter = data?.let {
            MultiTypeListAdapter(
                it,
                onBundleSelected,
                0
            )
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = multiTypeListAdapter
    }

    companion object {
        /**
         * Sits in the companion so the data list here and the voice list in BundleClickListener
         * both call it with a bundle's fields.
         */
        fun showPurchaseDialog(
            activity: YangaBundlesActivity,
            bundleCacheId: String,
            size: Int,
            price: Int,
            name: String,
            description: String,
            priceHumanized: String
        ) {

            val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_purchase, null, false)

            val dialog = BottomSheetDialog(activity)
            dialog.setContentView(dialogView)

            // The views are looked up after setContentView. Each one is nullable, so a missing id
            // only skips that step.
            val bundleName: TextView? = dialog.findViewById(R.id.package_name)
            val bundleDescription: TextView? = dialog.findViewById(R.id.dialog_description)
            val confirmPayment: View? = dialog.findViewById(R.id.confirm_payment)
            val cancelPayment: View? = dialog.findViewById(R.id.cancel_payment)

            bundleName?.text = name
            // For example, priceHumanized "500", name "1GB" and description "Valid 7 days" give
            // "Pay 500 get 1GB. Valid 7 days ", with a trailing space.
            bundleDescription?.text = "Pay $priceHumanized get $name. $description "
            // The purchase itself is left to DialogClickListener, which gets the sheet, the
            // activity, and the bundle's id, size and price.
            confirmPayment?.setOnClickListener(DialogClickListener(dialog,
                activity,
                bundleCacheId,
                size,
                price,
                2))
            cancelPayment?.setOnClickListener { dialog.dismiss() }

            dialog.show()
        }
    }
}
