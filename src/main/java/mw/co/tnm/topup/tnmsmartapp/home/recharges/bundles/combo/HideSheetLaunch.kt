/*
 * Purchase counterpart of FavouriteLaunch. invoke launches hideBottomSheet in scope and attaches a
 * HideSheetCallback, so navigation to the purchase screen waits until the hide job completes. Each
 * call launches a fresh job, and the class keeps no state beyond the references it forwards.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle

@OptIn(ExperimentalMaterial3Api::class)
internal class HideSheetLaunch(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val showBottomSheetState: MutableState<Boolean>,
    private val bundleState: MutableState<Bundle?>,
    private val activity: BundlesActivity
) : Function0<Unit> {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke() {
        scope.launch { hideBottomSheet(sheetState) }
            .invokeOnCompletion(
                HideSheetCallback(
                    sheetState,
                    showBottomSheetState,
                    bundleState,
                    activity
                )
            )
    }
}
