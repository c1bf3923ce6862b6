/*
 * Composable content wrapper that renders GroupName with the captured state, focus manager and
 * event sink when invoked with a Composer.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupState

class GroupNameScreenLambda(
    private val state: RegisterGroupState,
    private val focusManager: FocusManager,
    private val event: (CreateGroupEvent) -> Unit,
    private val `$changed`: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The incoming p2 is ignored; the stored changed flags are passed to GroupName with bit 0
        // set.
        GroupName(state, focusManager, event, p1, this.`$changed` or 0b0001)
    }
}
