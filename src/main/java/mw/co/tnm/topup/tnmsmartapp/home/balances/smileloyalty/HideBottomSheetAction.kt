/*
 * Implements a no-argument callback that, when invoked, sets the shared showBottomSheet state to
 * false.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

import androidx.compose.runtime.MutableState

/**
 * Action that hides the bottom sheet
 */
internal class HideBottomSheetAction(private val showBottomSheet: MutableState<Boolean>): Function0<Unit> {
    override fun invoke() {
        showBottomSheet.value = false
    }
}
