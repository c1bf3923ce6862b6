/*
 * Shows a list of bundle categories loaded through the Hilt-provided BundleCategoryViewModel and
 * opens a bundle screen for the tapped category. On first composition it sends the Load event and
 * shows a spinner dialog. The dialog is kept in a field so that later recompositions can dismiss
 * it once categories arrive or an error message appears. Tapping a category whose lowercased name
 * equals a string resource opens YangaBundlesActivity. Any other category opens BundlesActivity
 * with its slug and name as extras.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.combo.BundleCategoryEvents
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.bundlecategories.BundleCategoryViewModel
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo.BundleMenuItem
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo.BundlesActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.yanga.YangaBundlesActivity
import mw.co.tnm.topup.tnmsmartapp.theme.AppTheme

@AndroidEntryPoint
class BundleCategoryActivity : BaseActivity() {
    /**
     * Set by the LaunchedEffect below and read by the recomposition checks that dismiss it. It
     * stays null until that effect has run, so a dismiss call before then does nothing.
     */
    private var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            val vm: BundleCategoryViewModel = hiltViewModel()
            // Each new uiState value triggers a recomposition, and that re-runs the dismiss and
            // error checks further down.
            val uiState by vm.uiState.collectAsStateWithLifecycle()
            // A function reference, so the effect, the click handlers and the error callback all
            // send their events through the same onEvent.
            val event = vm::onEvent
            val context = LocalContext.current
            AppTheme {
                Scaffold (
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        smartAppTopAppBar(
                            title = "Bundle Categories",
                            onBackClick = {
                                onBackPressedDispatcher.onBackPressed()
                            }
                        )
                    }
                ) {
                    Column (
                        modifier = Modifier.padding(it)
                    ) {
                        Column (
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    MaterialTheme.colorScheme.background,
                                    RectangleShape
                                )
                                .padding(top = 20.dp, start = 10.dp, end = 10.dp)
                        ) {
                            // Keyed on Unit, so the effect runs when this Column first enters
                            // composition and not on later recompositions. Load is sent before the
                            // dialog is built and shown.
                            LaunchedEffect(Unit) {
                                event(BundleCategoryEvents.Load)
                                val alertDialog = SpotsDialog.Builder()
                                    .setContext(context)
                                    .setMessage("Getting Categories...")
                                    .build()
                                alertDialog.show()
                                loadingDialog = alertDialog
                            }

                            // Dismissal is driven by state: any recomposition that sees at least
                            // one category closes the dialog.
                            if (uiState.categories.isNotEmpty()) {
                                loadingDialog?.dismiss()
                            }
                            // The list has a fixed 300dp height, so longer category lists scroll
                            // inside that box.
                            LazyColumn(modifier = Modifier.height(300.dp)) {
                                uiState.categories.forEach { bundleCategory ->
                                    item {
                                        // The click handler lowercases only the category name and
                                        // compares it with the resource string unchanged. For
                                        // example, a name "ABC" matches only a resource reading
                                        // "abc". Categories that do not match get the generic
                                        // bundle screen.
                                        BundleMenuItem(
                                            modifier = Modifier
                                                .clickable {
                                                    // Yanga bundles have their own screen
                                                    if (bundleCategory.name.lowercase() == getString(R.string.bundle_yanga_cat_name)) {
                                                        context.startActivity(
                                                            Intent(
                                                                context,
                                                                YangaBundlesActivity::class.java
                                                            )
                                                        )
                                                    } else {
                                                        val i =
                                                            Intent(context, BundlesActivity::class.java)
                                                        // SLUG_KEY and BUNDLE_CAT are plain string keys, so
                                                        // the receiving activity must read the extras with
                                                        // exactly these spellings.
                                                        i.putExtra("SLUG_KEY", bundleCategory.slug)
                                                        i.putExtra(
                                                            "BUNDLE_CAT",
                                                            bundleCategory.name
                                                        )
                                                        context.startActivity(i)
                                                    }
                                                },
                                            iconUrl = if (bundleCategory.media.isNotEmpty()) {
                                                // Only the first media entry's original_url is used.
                                                // A category with an empty media list falls back to
                                                // the fixed image URL in the else branch.
                                                bundleCategory.media[0].original_url
                                            } else {
                                                "https://cdn.example/storage/121/line.png"
                                            },
                                            stringResource = bundleCategory.name
                                        )
                                    }
                                }
                            }
                            // Any non-empty message counts as an error: the spinner is closed and
                            // the message is shown through showMessage. The callback then sends
                            // Reset. While errorMessage stays non-empty, every recomposition
                            // repeats this block.
                            if (uiState.errorMessage.length > 0) {
                                loadingDialog?.dismiss()
                                showMessage(message = uiState.errorMessage) {
                                    event(BundleCategoryEvents.Reset)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
