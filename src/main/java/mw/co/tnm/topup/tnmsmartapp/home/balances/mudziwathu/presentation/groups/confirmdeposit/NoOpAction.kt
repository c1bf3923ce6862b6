/*
 * A singleton no-argument callback whose invoke has no effect when called.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {

    }
}
