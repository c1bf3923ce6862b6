/*
 * Stores MpambaBalanceCard's arguments so each invoke repeats that call with the composer it
 * receives.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.runtime.i_2
import mw.co.tnm.topup.tnmsmartapp.home.balances.BalanceState

internal class MpambaBalanceCardUpdate(
  private val viewBalance: () -> Unit,
  private val balanceDescription: String,
  private val state: BalanceState,
  private val `$changed`: Int,
  private val `$default`: Int,
) : Function2<i_2, Int, Unit> {
  override fun invoke(
    `$composer`: i_2,
    p1: Int,
  ) {
    // `$changed` goes through with its lowest bit set, e.g. 4 becomes 5.
    MpambaBalanceCard(viewBalance, balanceDescription, state, `$composer`, `$changed` or 1, `$default`)
  }
}
