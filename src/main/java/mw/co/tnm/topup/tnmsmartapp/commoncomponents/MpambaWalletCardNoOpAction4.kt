/*
 * Function0 with an empty invoke, so calling it changes nothing.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

internal object MpambaWalletCardNoOpAction4 : Function0<Unit> {
  override fun invoke() {
  }
}
