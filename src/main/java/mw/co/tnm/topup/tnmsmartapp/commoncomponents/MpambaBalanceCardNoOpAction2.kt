/*
 * Second callback object whose invoke does nothing and returns immediately.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

internal object MpambaBalanceCardNoOpAction2 : Function0<Unit> {
  override fun invoke() {
  }
}
