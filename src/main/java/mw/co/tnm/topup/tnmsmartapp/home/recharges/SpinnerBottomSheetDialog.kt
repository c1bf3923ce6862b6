package mw.co.tnm.topup.tnmsmartapp.home.recharges

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mw.co.tnm.topup.tnmsmartapp.BuildConfig
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.combo.BundleCategoryEvents
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.bundlecategories.BundleCategoryViewModel
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo.BundleMenuItem

/**
 * Bottom sheet for the bundle row at position: it loads the bundle categories, shows a spinner
 * until they or an error arrive, and opens the bundles screen of the category tapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpinnerBottomSheetDialog(position: Int, viewModel: BundleCategoryViewModel, dismiss: () -> Unit) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    LaunchedEffect(Unit) {
        viewModel.onEvent(BundleCategoryEvents.Load)
    }

    ModalBottomSheet(onDismissRequest = {
        viewModel.onEvent(BundleCategoryEvents.Reset)
        dismiss()
    }) {
        Column(Modifier.padding(12.dp)) {
            Text(text = BuildConfig.imageTitles[position], fontSize = 16.sp)
            if (state.errorMessage.isNotEmpty()) {
                Text(text = state.errorMessage, modifier = Modifier.padding(top = 12.dp))
            } else if (state.categories.isEmpty()) {
                CircularProgressIndicator(Modifier.padding(12.dp))
            }
            LazyColumn(Modifier.height(300.dp)) {
                items(state.categories) { category ->
                    BundleMenuItem(
                        modifier = Modifier.clickable {
                            // The keys BundlesActivity reads; named by class so this sheet does not
                            // wait on that screen's build
                            context.startActivity(
                                Intent().setClassName(context, "mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo.BundlesActivity")
                                    .putExtra("SLUG_KEY", category.slug)
                                    .putExtra("BUNDLE_CAT", category.name)
                            )
                            dismiss()
                        },
                        iconUrl = if (category.media.isNotEmpty()) category.media[0].original_url
                            else BuildConfig.imagePaths[position],
                        stringResource = category.name,
                    )
                }
            }
        }
    }
}
