/*
 * Callback that sends the fixed GroupDepositAction.Second event to the deposit event sink on each
 * call.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

class GroupDepositSecondActionLambda(private val event: (GroupDepositEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        event(GroupDepositAction.Second)
    }
}
