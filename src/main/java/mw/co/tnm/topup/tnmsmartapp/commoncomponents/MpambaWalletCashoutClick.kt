/*
 * Function0 that forwards each invoke to the stored withdrawAction lambda.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

internal class MpambaWalletCashoutClick(
  private val withdrawAction: () -> Unit,
) : Function0<Unit> {
  override fun invoke() {
    withdrawAction()
  }
}
