/*
 * Turns the event callback into a no-argument click handler. Each invoke sends the fixed
 * GroupDepositAction.Second event and carries no state of its own.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit

import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositAction
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositEvent

internal class SecondActionClick(
    private val event: Function1<GroupDepositEvent, Unit>
) : Function0<Unit> {
    override fun invoke() {
        event(
            GroupDepositAction.Second
        );
    }
}
