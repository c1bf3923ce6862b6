/*
 * Empty Function0 singleton; each call to invoke is a no-op.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

internal object MpambaWalletCardNoOpAction6 : Function0<Unit> {
  override fun invoke() {
  }
}
