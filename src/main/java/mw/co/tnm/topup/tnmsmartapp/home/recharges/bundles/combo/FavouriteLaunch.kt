/*
 * Starts a favourite toggle from a no-argument callback. invoke launches a coroutine in scope that
 * hides the sheet and attaches a FavouriteCallback to that job. As a result, the view-model call
 * waits until the hide ends. The class only forwards its captured states, activity and lazy view
 * model to that callback.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.BundlesViewModel

@OptIn(ExperimentalMaterial3Api::class)
internal class FavouriteLaunch(
    private val bundlesViewModel: Lazy<BundlesViewModel>,
    private val sheetState: SheetState,
    private val showBottomSheetState: MutableState<Boolean>,
    private val bundleState: MutableState<Bundle?>,
    private val subCatState: MutableState<String?>,
    private val scope: CoroutineScope,
    private val activity: BundlesActivity
) : Function0<Unit> {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke() {
        // Each call starts its own hide job with its own callback.
        scope.launch { hideBottomSheetForFavourite(sheetState) }
            .invokeOnCompletion(
                FavouriteCallback(
                    sheetState,
                    showBottomSheetState,
                    bundleState,
                    activity,
                    subCatState,
                    bundlesViewModel
                )
            )
    }
}
