/*
 * Shows the SMS bundle catalogue. It loads bundles through the view model and lists their tags,
 * and a tag tap swaps the same list over to that tag's subcategories. Three LiveData streams drive
 * the screen: new bundles replace the tag list, an error offers a retry, and an activity class
 * starts that screen and closes this task. Each load or favourite change stores a fresh loading
 * dialog in one field, which the observers dismiss. Buying opens a purchase screen and passes the
 * bundle's fields as intent extras.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles

import app.bundles.ui.CategoryAdapter
import app.bundles.ui.TagsAdapter

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityBundlesBinding

import dmax.dialog.SpotsDialog

import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundles
import mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba.BuyMpambaBundleActivity

import org.zakariya.stickyheaders.StickyHeaderLayoutManager

@AndroidEntryPoint
class SmsBundlesActivity : BaseActivity() {
    @JvmField var injected = false

    init {
        // Registered in init so the listener is in place before onCreate, when the context becomes
        // available.
        addOnContextAvailableListener(BundlesCallback(this, 2))
    }

    private val viewModel: BundlesViewModel by viewModels()
    lateinit var binding: ActivityBundlesBinding
    private var adapter: CategoryAdapter? = null
    var tagAdapter: TagsAdapter? = null
    var bundles: Bundles? = null
    var selectedTag: String? = null
    var loadingDialog: AlertDialog? = null

    public override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        binding = ActivityBundlesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // The load starts before the observers below are registered. LiveData still delivers the
        // latest value once the activity is started.
        loadSmsBundles()
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefresh.setOnRefreshListener { loadSmsBundles() }
        viewModel.bundles.observe(this, Observer { bundles: Any ->
            this.bundles = bundles as Bundles
            loadingDialog?.dismiss()
            binding.swipeRefresh.isRefreshing = false
            // Every bundles update builds a new TagsAdapter and replaces whatever the list shows,
            // even a subcategory list opened from a tag.
            tagAdapter =
                TagsAdapter(bundles.tags, { index: Any ->
                    loadingDialog?.dismiss()
                    showSubCategories(index as Int)
                })
            binding.recyclerView.adapter = tagAdapter
        })
        viewModel.bundleActivity.observe(this, Observer { activity: Any ->
            startActivity(Intent(this, activity as Class<*>))
            // finishAffinity also closes the activities below this one in the task, so back cannot
            // return here.
            finishAffinity()
        })
        viewModel.errorMessage.observe(this, Observer { error: Any ->
            loadingDialog?.dismiss()
            binding.swipeRefresh.isRefreshing = false
            // Offers the user a retry that reloads the SMS bundles
            showMessage(error as String) { loadSmsBundles() }
        })
    }

    fun loadSmsBundles() {
        // Each load makes a new dialog and overwrites the reference. In this class it is only
        // dismissed when bundles arrive, a tag is tapped or an error arrives.
        loadingDialog = SpotsDialog.Builder()
            .setContext(this)
            .setMessage("Loading SMS bundles...")
            .build()
        loadingDialog?.show()
        viewModel.getSmsBundles()
    }

    fun showSubCategories(index: Int) {
        // Only a non-null but empty tags list shows this message. If bundles or tags is null, tag
        // becomes null and the list is cleared instead. On a non-empty list, index must be in
        // range or get throws.
        if (bundles != null && bundles!!.tags != null &&
            bundles!!.tags!!.isEmpty()
        ) {
            showMessage("No SMS bundles available")
            return
        }
        val tag = bundles?.tags?.get(index)
        adapter = tag?.let {
            // Four lambdas are passed in order: buy, add favourite, remove favourite and buy with
            // Mpamba.
            CategoryAdapter(it.subCategories, { bundle: mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle ->
                val intent = Intent(
                    this,
                    BuyBundleActivity::class.java
                )
                intent.putExtra("BUNDLE_NAME", bundle.name)
                intent.putExtra(
                    "BUNDLE_PRICE",
                    bundle.price
                )
                intent.putExtra(
                    "BUNDLE_COLOR",
                    bundle.color
                )
                intent.putExtra("CBS_CODE", bundle.cbsCode)
                intent.putExtra("ON_GIFTING", bundle.onGifting)
                intent.putExtra(
                    "BUNDLE_DETAILS", "Pay " + bundle.price + ", Get " + bundle.get + " Valid for "
                            + bundle.validityPeriod + " " + bundle.validityTime
                )
                startActivity(intent)
            }, { cbsCode: String ->
                loadingDialog = SpotsDialog.Builder()
                    .setContext(this)
                    .setMessage("Adding as favorite...")
                    .build()
                loadingDialog?.show()
                viewModel.addFavBundle(cbsCode)
            }, { cbsCode: String ->
                loadingDialog = SpotsDialog.Builder()
                    .setContext(this)
                    .setMessage("Removing as favorite...")
                    .build()
                loadingDialog?.show()
                viewModel.removeFavBundle(cbsCode)
            }, { bundle: mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle ->
                val intent = Intent(
                    this,
                    BuyMpambaBundleActivity::class.java
                )
                intent.putExtra("BUNDLE_NAME", bundle.name)
                intent.putExtra(
                    "BUNDLE_PRICE",
                    bundle.price
                )
                intent.putExtra(
                    "BUNDLE_COLOR",
                    bundle.color
                )
                // This path sends the key CPS_CODE with cpsCode, while the other buy path sends
                // CBS_CODE with cbsCode, so each target screen reads a different key.
                intent.putExtra("CPS_CODE", bundle.cpsCode)
                intent.putExtra("ON_GIFTING", bundle.onGifting)
                intent.putExtra(
                    "BUNDLE_DETAILS", "Pay " + bundle.price + ", Get " + bundle.get + " Valid for "
                            + bundle.validityPeriod + " " + bundle.validityTime
                )
                startActivity(intent)
            })
        }
        // This manager is configured but never attached; the list uses a LinearLayoutManager
        val stickyHeaderLayoutManager = StickyHeaderLayoutManager()
        stickyHeaderLayoutManager.setHeaderPositionChangedCallback { _, _, _, _ -> }
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The layout manager and list settings are set again on every tag tap.
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        // This is null when no tag was found, which leaves the list empty.
        binding.recyclerView.adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
