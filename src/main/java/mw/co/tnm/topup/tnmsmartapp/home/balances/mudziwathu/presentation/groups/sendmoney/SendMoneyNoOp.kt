/*
 * A single shared no-argument function whose call does nothing, for places that need a callback.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

internal object SendMoneyNoOp : () -> Unit {
    override fun invoke() {

    }
}
