/*
 * Finishes a favourite toggle after a bottom-sheet hide job ends. It is registered with
 * invokeOnCompletion, so it runs whether the hide finished, was cancelled or failed. The cause it
 * receives is ignored. It acts only when the sheet is no longer visible: it clears the show flag,
 * then for the bundle in bundleState it shows a progress dialog, stores it on the activity and
 * asks the view model to remove or add the favourite.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import android.app.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.BundlesViewModel

// Once the sheet is hidden, removes the bundle from favourites when browsing them, otherwise adds it
@OptIn(ExperimentalMaterial3Api::class)
internal class FavouriteCallback(
    private val sheetState: SheetState,
    private val showBottomSheetState: MutableState<Boolean>,
    private val bundleState: MutableState<Bundle?>,
    private val activity: BundlesActivity,
    private val subCatState: MutableState<String?>,
    private val bundlesViewModel: Lazy<BundlesViewModel>
) : Function1<Throwable?, Unit> {
    /**
     * Visibility decides the outcome, so a hide that was interrupted with the sheet still open
     * triggers nothing.
     */
    override fun invoke(p1: Throwable?) {
        if (!sheetState.isVisible) {
            showBottomSheetState.value = false
            // The lowercased subcategory name is compared, so any casing of "favourite bundles"
            // matches; a null subcategory falls through to the add check.
            bundleState.value?.let { bundle ->
                if (subCatState.value?.lowercase() == "favourite bundles") {
                    // The lazy view model is first resolved here, on first access.
                    val viewModel = bundlesViewModel.value
                    val cbsCode = bundle.cbsCode
                    val dialog: AlertDialog = SpotsDialog.Builder().setContext(activity)
                        .setMessage("Removing as favorite...").build()
                    dialog.show()
                    // Replaces whatever dialog reference the activity held before.
                    activity.loadingDialog = dialog
                    viewModel.removeFavBundle(cbsCode)
                } else if (!bundleState.value?.isFavourite!!) {
                    // A bundle that is already a favourite, browsed outside the favourites
                    // subcategory, takes neither branch and gets no dialog or call.
                    val viewModel = bundlesViewModel.value
                    val cbsCode = bundle.cbsCode
                    val dialog: AlertDialog = SpotsDialog.Builder().setContext(activity)
                        .setMessage("Adding as favorite...").build()
                    dialog.show()
                    activity.loadingDialog = dialog
                    viewModel.addFavBundle(cbsCode)
                }
            }
        }
    }
}
