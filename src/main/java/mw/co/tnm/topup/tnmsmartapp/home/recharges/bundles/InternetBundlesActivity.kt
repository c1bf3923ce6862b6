/*
 * Shows internet bundles grouped by tag, fetched through BundlesViewModel, and lets the user buy a
 * bundle, pay with M-Pamba, or mark it as a favorite. onCreate starts the load and observes three
 * LiveData streams: bundle lists, action results and errors. When bundles arrive, they are stored
 * in the bundles field and showSubCategories renders the selected tag's sub-categories. The
 * loadingDialog field holds whichever spinner was built last; every observer dismisses it, so a
 * dialog built later replaces the reference to an earlier one.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles

import app.bundles.ui.CategoryAdapter
import app.bundles.ui.TagsAdapter
import android.app.AlertDialog
import android.content.Intent
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.InternetBundlesBinding
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundles
import mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba.BuyMpambaBundleActivity
import org.zakariya.stickyheaders.StickyHeaderLayoutManager
import timber.log.Timber

@AndroidEntryPoint
class InternetBundlesActivity : BaseActivity() {
    @JvmField var injected = false

    init {
        // Registered during construction so BundlesCallback runs once the activity's context
        // becomes available during creation.
        addOnContextAvailableListener(BundlesCallback(this, 1))
    }
    /**
     * Rebuilt on every call to showSubCategories; only the adapter for the current tag is kept.
     */
    private var bundlesAdapter: CategoryAdapter? = null
    var tagsView: TagsAdapter? = null
    lateinit var binding: InternetBundlesBinding
    private val bundlesViewModel: BundlesViewModel by viewModels()
    /**
     * Latest response from the bundles observer; showSubCategories reads its tags.
     */
    var bundles: Bundles? = null
    var selectedTag: String? = null
    var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InternetBundlesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        // The request starts before the observers below are attached; LiveData hands its current
        // value to a new observer, so an early result still reaches them.
        loadInternetBundles()

        val swipeRefreshColorScheme: IntArray = intArrayOf(R.color.tnmSkyBlue)
        binding.refreshLayout.setColorSchemeResources(*swipeRefreshColorScheme)
        // Pull-to-refresh repeats the full load; the spinner is cleared only in the bundles and
        // error observers.
        binding.refreshLayout.setOnRefreshListener {
            loadInternetBundles()
        }

        bundlesViewModel.bundles.observe(this, { bundles ->
            loadingDialog?.dismiss()
            binding.refreshLayout.isRefreshing = false
            this.bundles = bundles as Bundles
            // With null or empty tags nothing is rendered here; otherwise the first tag is shown,
            // and a tag tap passes its index to showSubCategories.
            if (bundles?.tags != null && bundles.tags?.isNotEmpty() == true) {
                Timber.d("Tags is now:\n%s", bundles.tags)
                tagsView = TagsAdapter(bundles.tags) { index ->
                    loadingDialog?.dismiss()
                    showSubCategories(index as Int)
                }
                showSubCategories(DEFAULT_TAG_INDEX)
            }
        })

        // Results of the add and remove favorite calls end the spinner and are shown as short
        // snackbar text.
        bundlesViewModel.bundleActivity.observe(this, {
            loadingDialog?.dismiss()
            if (it is String){
                Snackbar.make(binding.root,"$it", Snackbar.LENGTH_SHORT).show()
            } else {
                Snackbar.make(binding.root,"$it", Snackbar.LENGTH_SHORT).show()
            }
        })

        // Errors also stop the refresh spinner, so a failed pull-to-refresh does not keep
        // spinning.
        bundlesViewModel.errorMessage.observe(this, {
            loadingDialog?.dismiss()
            binding.refreshLayout.isRefreshing = false
            Snackbar.make(binding.root,"$it", Snackbar.LENGTH_SHORT).show()
        })
    }

    fun loadInternetBundles() {
        bundlesViewModel.getInternetBundles()
        // A new dialog is built on every load and overwrites the field, so observers dismiss only
        // this latest one.
        loadingDialog = SpotsDialog.Builder()
            .setContext(this@InternetBundlesActivity)
            .setMessage("Loading internet bundles...")
            .build()
        loadingDialog?.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the list for one tag and wires its item actions to new activities or favorite calls;
     * bundles must already hold a response.
     */
    fun showSubCategories(tagIndex: Int) {
        val buyBundle: (Bundle) -> Unit = {
            val intent = Intent(this, BuyBundleActivity::class.java).apply {
                putExtra("BUNDLE_NAME", it.name)
                putExtra("BUNDLE_PRICE", it.price)
                putExtra("BUNDLE_COLOR", it.color)
                putExtra("CBS_CODE", it.cbsCode)
                putExtra("ON_GIFTING", it.onGifting)
                // For example, price 500, get 1GB, period 7 and time Days give "Pay 500, Get 1GB
                // Valid for 7 Days".
                putExtra("BUNDLE_DETAILS",
                    "Pay " + it.price + ", Get " + it.get + " Valid for " + it.validityPeriod + " " + it.validityTime)
            }
            startActivity(intent)
        }
        val addFav: (String) -> Unit = {
            loadingDialog = SpotsDialog.Builder()
                .setContext(this@InternetBundlesActivity)
                .setMessage("Adding as favorite...")
                .build()
            loadingDialog?.show()
            bundlesViewModel.addFavBundle(it)
        }

        val removeFav: (String) -> Unit = {
            loadingDialog = SpotsDialog.Builder()
                .setContext(this@InternetBundlesActivity)
                .setMessage("Removing as favorite...")
                .build()
            loadingDialog?.show()
            bundlesViewModel.removeFavBundle(it)
        }

        // Unlike buyBundle, this passes cpsCode under CPS_CODE and opens the M-Pamba purchase
        // screen.
        val payWithMpamba: (Bundle) -> Unit = {
            val intent = Intent(this, BuyMpambaBundleActivity::class.java).apply {
                putExtra("BUNDLE_COLOR", it.color)
                putExtra("CPS_CODE", it.cpsCode)
                putExtra("BUNDLE_NAME", it.name)
                putExtra("BUNDLE_PRICE", it.price)
                putExtra("ON_GIFTING", it.onGifting)
                putExtra("BUNDLE_DETAILS",
                    "Pay " + it.price + ", Get " + it.get + " Valid for " + it.validityPeriod + " " + it.validityTime)
            }
            startActivity(intent)
        }

        // Guards a refresh that returns no tags, so an empty response shows a message instead of
        // indexing into tags.
        if (bundles?.tags.isNullOrEmpty()) {
            showMessage("No internet bundles available")
            return
        }

        // If the tag at tagIndex resolves to null, the adapter is null and the list shows nothing.
        bundlesAdapter = bundles?.tags?.get(tagIndex)?.let {
            CategoryAdapter(
                it.subCategories,
                buyBundle,
                addFav,
                removeFav,
                payWithMpamba
            )
        }
        binding.bundlesList.apply {
            val headerLayoutManager = StickyHeaderLayoutManager().apply {
                elevateHeaders(16)
            }
            layoutManager = LinearLayoutManager(
                this@InternetBundlesActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
        binding.bundlesList.setHasFixedSize(true)
        binding.bundlesList.isNestedScrollingEnabled = false
        // Replacing the adapter swaps the whole list contents for the chosen tag.
        binding.bundlesList.adapter = bundlesAdapter
    }

    companion object {
        /**
         * The first tag is shown whenever a fresh bundle response arrives.
         */
        private const val DEFAULT_TAG_INDEX = 0
    }
}
