/*
 * Bundle click handler that stores the clicked bundle in shared state and opens the bottom sheet
 * by setting its visibility flag.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import androidx.compose.runtime.MutableState
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle

internal class BundleSelectionHandler(val showBottomSheet: MutableState<Boolean>, val bundle: MutableState<Bundle?>) :
    Function1<Bundle, Unit> {
    override fun invoke(p1: Bundle) {
        showBottomSheet.value = true
        bundle.value = p1

    }
}
