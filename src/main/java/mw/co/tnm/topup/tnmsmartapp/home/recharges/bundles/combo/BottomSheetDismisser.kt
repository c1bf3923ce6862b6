/*
 * Callable that closes the bottom sheet by setting its shared visibility flag to false.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import androidx.compose.runtime.MutableState

internal class BottomSheetDismisser(val showBottomSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showBottomSheet.value = false
    }
}
