/*
 * Another empty Function0; calling invoke has no effect and returns Unit.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

internal object MpambaWalletCardNoOpAction2 : Function0<Unit> {
  override fun invoke() {
  }
}
