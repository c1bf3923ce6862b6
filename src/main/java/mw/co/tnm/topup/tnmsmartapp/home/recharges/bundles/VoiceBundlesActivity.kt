/*
 * Screen that loads voice bundles through BundlesViewModel and lists the subcategories of one tag
 * at a time. fetchVoiceBundles opens a loading dialog and asks the view model for data. Observers
 * registered in onCreate close that dialog and stop the refresh spinner when bundles, a tag index
 * or an error arrive. bundlesView builds a CategoryAdapter whose callbacks open a purchase screen
 * or add or remove a favourite, and the favourite callbacks reuse loadingDialog. Errors are shown
 * with a retry action that calls fetchVoiceBundles again.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bundles.ui.CategoryAdapter
import app.bundles.ui.TagsAdapter
import dagger.hilt.android.AndroidEntryPoint
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundles
import mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba.BuyMpambaBundleActivity
import org.zakariya.stickyheaders.StickyHeaderLayoutManager
import mw.co.tnm.topup.tnmsmartapp.databinding.VoiceBundlesBinding

@AndroidEntryPoint
class VoiceBundlesActivity : BaseActivity() {
    @JvmField var injected = false

    init {
        // This must be registered in init, because context-available listeners are dispatched
        // during onCreate.
        addOnContextAvailableListener(BundlesCallback(this, 3))
    }
    private val viewModel: BundlesViewModel by viewModels()
    /**
     * Holds the latest result from the view model; bundlesView reads its tags, so it must be set
     * before any tag can be shown.
     */
    var bundles: Bundles? = null
    var selectedTag: String? = null
    lateinit var pendingHolder: TagsAdapter
    /**
     * Shared by the loading, add-favourite and remove-favourite dialogs. Each new dialog replaces
     * the reference, so the observers dismiss only the most recent one.
     */
    var loadingDialog: AlertDialog? = null
    private var bundlesAdapter: CategoryAdapter? = null
    lateinit var binding: VoiceBundlesBinding
    companion object {
        /**
         * This is the tag shown whenever a fresh bundle list arrives.
         */
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VoiceBundlesBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The request starts before the observers are attached; LiveData delivers the latest value
        // once they begin observing.
        fetchVoiceBundles()
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.refreshLayout.setOnRefreshListener { fetchVoiceBundles() }
        viewModel.bundles.observe(this, Observer { result ->
            loadingDialog?.dismiss()
            binding.refreshLayout.isRefreshing = false
            // The cast throws if the view model emits anything other than Bundles.
            bundles = result as Bundles
            // Every new list resets the view to the first tag, even if another tag was showing.
            bundlesView(DEFAULT_INDEX)
        })
        viewModel.bundleActivity.observe(this, Observer { tagIndex ->
            loadingDialog?.dismiss()
            bundlesView(tagIndex as Int)
        })
        viewModel.errorMessage.observe(this, Observer<Any> { result ->
            loadingDialog?.dismiss()
            binding.refreshLayout.isRefreshing = false
            // The retry button and swipe-to-refresh both lead back to fetchVoiceBundles.
            showMessage("Failed to fetch some bundles.\n\n" + result + "\n\nPlease swipe down to refresh or click on the button below to retry.", RetryVoiceBundlesAction(this))
        })
    }

    fun fetchVoiceBundles() {
        // Each call builds a new dialog into loadingDialog, and one of the observers later
        // dismisses it.
        loadingDialog = SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Loading voice bundles...")
                .build()
        loadingDialog?.show()
        viewModel.getVoiceBundles()
    }

    fun bundlesView(tagIndex: Int) {
        // Null bundles, null tags and an empty tag list all stop here, leaving the current list
        // unchanged.
        if (bundles?.tags.isNullOrEmpty()) {
            showMessage("No internet bundles available")
            return
        }

        // get throws IndexOutOfBoundsException when tagIndex is not below the tag count, for
        // example index 2 with two tags.
        val tag = bundles?.tags?.get(tagIndex)
        bundlesAdapter = tag?.let {
            CategoryAdapter(
                    tag.subCategories,
                    { bundle ->
                        val intent = Intent(this, BuyBundleActivity::class.java)
                        // BuyBundleClickListener later reads CBS_CODE from these extras to make
                        // the purchase.
                        intent.putExtra("BUNDLE_NAME", bundle.name)
                        intent.putExtra("BUNDLE_PRICE", bundle.price)
                        intent.putExtra("BUNDLE_COLOR", bundle.color)
                        intent.putExtra("CBS_CODE", bundle.cbsCode)
                        intent.putExtra("ON_GIFTING", bundle.onGifting)
                        intent.putExtra(
                                "BUNDLE_DETAILS",
                                "Pay ${bundle.price}, Get ${bundle.get} Valid for ${bundle.validityPeriod} ${bundle.validityTime}"
                        )
                        startActivity(intent)
                    },
                    { bundleCode ->
                        loadingDialog = SpotsDialog.Builder()
                                .setContext(this)
                                .setMessage("Adding as favorite...")
                                .build()
                        loadingDialog?.show()
                        viewModel.addFavBundle(bundleCode)
                    },
                    { bundleCode ->
                        loadingDialog = SpotsDialog.Builder()
                                .setContext(this)
                                .setMessage("Removing as favorite...")
                                .build()
                        loadingDialog?.show()
                        viewModel.removeFavBundle(bundleCode)
                    },
                    { bundle ->
                        val intent = Intent(this, BuyMpambaBundleActivity::class.java)
                        // BUNDLE_NAME is first set to the price, then overwritten by the putExtra
                        // below, so the receiving screen gets the bundle name.
                        intent.putExtra("BUNDLE_NAME", bundle.price)
                        intent.putExtra("BUNDLE_COLOR", bundle.color)
                        intent.putExtra("CPS_CODE", bundle.cpsCode)
                        intent.putExtra("BUNDLE_NAME", bundle.name)
                        intent.putExtra("BUNDLE_PRICE", bundle.price)
                        intent.putExtra("ON_GIFTING", bundle.onGifting)
                        intent.putExtra(
                                "BUNDLE_DETAILS",
                                "Pay ${bundle.price}, Get ${bundle.get} Valid for ${bundle.validityPeriod} ${bundle.validityTime}"
                        )
                        startActivity(intent)
                    }
            )
        }

        // Configured but never attached; the list below uses a LinearLayoutManager
        StickyHeaderLayoutManager().apply {
            elevateHeaders(18)
        }

        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // A new layout manager and adapter are set on every call, so switching tags rebuilds the
        // whole list.
        binding.bundlesList.layoutManager = linearLayoutManager
        binding.bundlesList.setHasFixedSize(true)
        binding.bundlesList.isNestedScrollingEnabled = false
        binding.bundlesList.adapter = bundlesAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, enabled in onCreate, behaves like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed();
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
