/*
 * Wrapper that calls GroupDeposit again with the captured controller, state, event sink and group
 * code when invoked with a Composer.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

class GroupDepositScreenLambda(
    private val navHostController: NavHostController,
    private val state: GroupDepositState,
    private val event: (GroupDepositEvent) -> Unit,
    private val groupCode: String?,
    private val `$changed`: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // p2 is ignored; the stored changed flags are passed on with bit 0 set.
        GroupDeposit(navHostController = navHostController, state = state, event = event, groupCode = groupCode,
            composer = p1, changed = this.`$changed` or 0b0001)
    }
}
