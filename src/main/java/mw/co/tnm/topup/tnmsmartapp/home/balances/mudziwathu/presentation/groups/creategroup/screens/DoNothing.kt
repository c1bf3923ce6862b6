/*
 * Supplies a shared no-op handler for any place that needs a () -> Unit.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

internal object DoNothing : () -> Unit {
  override fun invoke() {}
}
