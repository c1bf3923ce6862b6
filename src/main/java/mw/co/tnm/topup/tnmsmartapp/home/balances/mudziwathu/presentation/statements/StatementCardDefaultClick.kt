/*
 * A single shared function object whose invoke does nothing and returns Unit.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.statements

internal object StatementCardDefaultClick : () -> Unit {


    override operator fun invoke(): Unit = Unit
}
