/*
 * Shared no-op callback for places that need a () -> Unit.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
