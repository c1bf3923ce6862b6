/*
 * Calls StatementsBottomSheet again with the dismiss callback, sheet state and scope it captured,
 * plus the saved flags; the changed argument of invoke is never read.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.statements

import androidx.compose.material3.B0_2
import androidx.compose.runtime.i_2

import kotlinx.coroutines.CoroutineScope

internal class StatementsBottomSheetRestartBlock(
    private val onDismissRequest: () -> Unit,
    private val sheetState: B0_2,
    private val scope: CoroutineScope,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (i_2, Int) -> Unit {
    override operator fun invoke(composer: i_2, changed: Int) {
        // Bit 0 is forced on: changedFlags 0x10 becomes 0x11 and 0x11 stays 0x11, while
        // defaultFlags passes through unchanged.
        StatementsBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState, scope = scope, composer = composer, changed = changedFlags or  1, defaultFlags = defaultFlags)
    }
}
