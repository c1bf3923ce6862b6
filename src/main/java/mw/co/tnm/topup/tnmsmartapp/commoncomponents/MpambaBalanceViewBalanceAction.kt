/*
 * Wraps viewBalance as a Function0; each invoke calls it once.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

internal class MpambaBalanceViewBalanceAction(
  private val viewBalance: () -> Unit,
) : Function0<Unit> {
  override fun invoke() {
    viewBalance()
  }
}
