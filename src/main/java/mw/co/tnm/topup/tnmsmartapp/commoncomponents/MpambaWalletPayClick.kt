/*
 * Function0 that forwards each invoke to the stored payBillsAction lambda.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

internal class MpambaWalletPayClick(
  private val payBillsAction: () -> Unit,
) : Function0<Unit> {
  override fun invoke() {
    payBillsAction()
  }
}
