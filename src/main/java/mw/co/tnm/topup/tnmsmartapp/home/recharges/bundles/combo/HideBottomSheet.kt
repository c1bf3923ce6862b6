/*
 * Suspends until the sheet's hide animation ends, and throws if cancelled first.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun hideBottomSheet(sheetState: SheetState){
     sheetState.hide()
}
