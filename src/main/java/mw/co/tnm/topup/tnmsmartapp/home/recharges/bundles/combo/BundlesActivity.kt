/*
 * Screen that lists the bundles of one category, whose slug and display name arrive as intent
 * extras. onCreate gets the tab and bundles view models, shows a loading dialog and stores it in
 * loadingDialog. It then sets the Compose content by passing the activity, slug, name and view
 * models to bundlesContent.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import android.app.AlertDialog
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.ExperimentalMaterial3Api
import dagger.hilt.android.AndroidEntryPoint
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs.DynamicTabViewModel
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.BundlesViewModel

@AndroidEntryPoint
class BundlesActivity : BaseActivity() {
    val comboViewModel = viewModels<ComboBundlesViewModel>()
    /**
     * Set in onCreate before the content is built. Reading it before then throws, because it is
     * lateinit.
     */
    lateinit var loadingDialog: AlertDialog


    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tabViewModel : DynamicTabViewModel by viewModels()
        val bundlesViewModel : BundlesViewModel by viewModels()
        // Each extra is null when the intent lacks it and is passed on as null.
        val slug = intent.getStringExtra("SLUG_KEY")
        val bundleCatName = intent.getStringExtra("BUNDLE_CAT")


        val loadingAlertDialog = SpotsDialog.Builder()
            .setContext(this)
            .setMessage("Getting Bundles...")
            .build()

        // Show the dialog
        loadingAlertDialog.show()
        loadingDialog = loadingAlertDialog
        setContent {
            bundlesContent(
                 this@BundlesActivity,
                 slug,
                 tabViewModel,
                 bundleCatName,
                 bundlesViewModel)
        }
    }

    companion object {
        const val NO_RESULT = 0
    }
}
