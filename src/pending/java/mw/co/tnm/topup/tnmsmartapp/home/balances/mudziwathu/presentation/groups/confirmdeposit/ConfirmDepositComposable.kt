/*
 * Calls ConfirmDeposit again with the controller, state and event captured at creation. It passes
 * the stored changed value with bit 0x1 forced on, so 6 becomes 7 and 7 stays 7, and it does not
 * read the changedFlags argument.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit

import androidx.compose.runtime.Composer
import androidx.navigation.z_2
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositState

internal class ConfirmDepositComposable(
    private val navHostController: z_2,
    private val state: GroupDepositState,
    private val event: Function1<GroupDepositEvent, Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        ConfirmDeposit(
            navHostController,
            state,
            event,
            composer,
            changed or 0x1
        )
    }
}
