/*
 * Calls StatementCard again with its captured onClick and flags; the changed argument that invoke
 * receives is never read.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.statements

import androidx.compose.runtime.i_2

internal class StatementCardRestartBlock(
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (i_2, Int) -> Unit {
    override operator fun invoke(composer: i_2, changed: Int) {
        // Bit 0 is forced on: changedFlags 0x4 becomes 0x5, while an odd value such as 0x11 stays
        // as it is.
        StatementCard(onClick = onClick, composer = composer, changed = changedFlags or  1, defaultFlags = defaultFlags)
    }
}
