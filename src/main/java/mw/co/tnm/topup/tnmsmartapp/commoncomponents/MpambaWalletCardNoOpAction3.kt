/*
 * Empty callback: invoke runs no statements and simply returns Unit.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

internal object MpambaWalletCardNoOpAction3 : Function0<Unit> {
  override fun invoke() {
  }
}
