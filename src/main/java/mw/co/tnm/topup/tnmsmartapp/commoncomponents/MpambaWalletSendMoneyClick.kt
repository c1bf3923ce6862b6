/*
 * Function0 that forwards each invoke to the stored sendMoneyAction lambda.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

internal class MpambaWalletSendMoneyClick(
  private val sendMoneyAction: () -> Unit,
) : Function0<Unit> {
  override fun invoke() {
    sendMoneyAction()
  }
}
