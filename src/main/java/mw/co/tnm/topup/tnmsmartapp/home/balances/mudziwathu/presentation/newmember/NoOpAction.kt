/*
 * Callback that does nothing, for any slot that needs a () -> Unit.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

object NoOpAction: () -> Unit {
    override fun invoke() {

    }
}
