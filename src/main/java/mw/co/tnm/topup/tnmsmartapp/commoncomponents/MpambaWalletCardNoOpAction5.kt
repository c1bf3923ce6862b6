/*
 * Stateless singleton callback whose invoke body is empty, doing nothing.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

internal object MpambaWalletCardNoOpAction5 : Function0<Unit> {
  override fun invoke() {
  }
}
