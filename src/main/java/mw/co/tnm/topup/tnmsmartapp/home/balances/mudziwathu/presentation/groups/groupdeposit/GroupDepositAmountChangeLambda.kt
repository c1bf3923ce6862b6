/*
 * Forwards each edited amount string, wrapped in SetAmount, to the deposit event sink.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

class GroupDepositAmountChangeLambda(private val event: (GroupDepositEvent) -> Unit) : (String) -> Unit {
    override fun invoke(p1: String) {
        event(SetAmount(p1))
    }
}
