/*
 * Shared stateless callback; invoking it has no effect.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

object GroupDepositNoOpLambda : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
