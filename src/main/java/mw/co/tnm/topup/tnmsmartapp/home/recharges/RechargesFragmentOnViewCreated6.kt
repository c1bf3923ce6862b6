/*
 * Draws the list of bundle categories as a Compose composable bound to the fragment's
 * bundleCategoryViewModel. It requests the categories once and recomposes whenever the view
 * model's uiState changes. It closes the fragment's progress dialog when categories arrive or an
 * error is reported. Tapping a category opens the Yanga screen when its name matches the yanga
 * string, and otherwise opens the general bundles screen with the category's slug and name as
 * extras.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.combo.BundleCategoryEvents
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo.BundleMenuItem
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo.BundlesActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.yanga.YangaBundlesActivity

class RechargesFragmentOnViewCreated6(private val fragment: RechargesFragment) {
    @Composable
    operator fun invoke() {
        // with(fragment) brings the fragment's members, such as activity, progressDialog,
        // getString and showMessage, into scope.
        with(fragment) {
            val viewModel = bundleCategoryViewModel
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // and each new state triggers recomposition.
            val state by viewModel.uiState.collectAsStateWithLifecycle()
            val event = viewModel::onEvent

            // Keyed on Unit, the load event is sent when this first enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                event(BundleCategoryEvents.LoadBundlesCategories)
            }

            if (state.categories.isNotEmpty()) {
                progressDialog?.dismiss()
            }

            LazyColumn(
                modifier = Modifier.height(300.dp)
            ){
                state.categories.forEach { category ->
                    item {
                        BundleMenuItem(
                            modifier = Modifier
                                .clickable {
                                    // Only the category name is lowercased, so the match holds
                                    // only if the yanga string resource is itself lowercase.
                                    if (category.name.lowercase() == getString(R.string.yanga)) {
                                        activity?.startActivity(
                                            Intent(
                                                activity,
                                                YangaBundlesActivity::class.java,
                                            ),
                                        )
                                    } else {
                                        Intent(activity, BundlesActivity::class.java)
                                            .apply {
                                                putExtra("SLUG_KEY", category.slug)
                                                putExtra("BUNDLE_CAT", category.name)
                                            }.also {
                                                activity?.startActivity(it)
                                            }
                                    }
                                },
                            iconUrl = if (category.media.isNotEmpty()) category.media[0].original_url
                                else "https://dev.app.example/storage/121/default-line.png",
                            stringResource = category.name,
                        )
                    }
                }
            }

            if (state.errorMessage.isNotEmpty()) {
                progressDialog?.dismiss()
                showMessage(
                    state.errorMessage,
                ) {
                    // Dismissing the message sends Dismiss back to the view model.
                    event(BundleCategoryEvents.Dismiss)
                }
            }
        }
    }
}
