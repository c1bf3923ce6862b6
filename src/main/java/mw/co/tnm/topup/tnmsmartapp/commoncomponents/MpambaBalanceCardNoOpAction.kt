/*
 * Callback object whose invoke returns at once without doing anything.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

internal object MpambaBalanceCardNoOpAction : Function0<Unit> {
  override fun invoke() {
  }
}
