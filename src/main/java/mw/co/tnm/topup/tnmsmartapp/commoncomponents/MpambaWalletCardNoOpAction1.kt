/*
 * Callback object whose invoke body is empty, so calls do nothing.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

internal object MpambaWalletCardNoOpAction1 : Function0<Unit> {
  override fun invoke() {
  }
}
