/*
 * A single shared no-op function object: invoking it returns Unit with no other effect.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.statements

internal object StatementsBottomSheetDefaultDismiss : () -> Unit {


    override operator fun invoke(): Unit = Unit
}
