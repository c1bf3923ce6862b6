/*
 * Stores every argument of a MpambaWalletCard call, from modifier through fragmentManager and the
 * two Int values, so each invoke repeats that call with the composer it receives.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.runtime.i_2
import androidx.compose.ui.o_2
import androidx.fragment.app.Y_2

internal class MpambaWalletCardUpdate(
  private val modifier: o_2,
  private val viewBalance: () -> Unit,
  private val balanceDescription: String,
  private val withdrawAction: () -> Unit,
  private val payBillsAction: () -> Unit,
  private val sendMoneyAction: () -> Unit,
  private val mudziwathu: () -> Unit,
  private val fragmentManager: Y_2,
  private val `$changed`: Int,
  private val `$default`: Int,
) : Function2<i_2, Int, Unit> {
  override fun invoke(
    `$composer`: i_2,
    p1: Int,
  ) {
    // Of the stored values only `$changed` is altered: its lowest bit is forced on, so 2 becomes 3
    // and 3 stays 3.
    MpambaWalletCard(modifier, viewBalance, balanceDescription, withdrawAction, payBillsAction, sendMoneyAction, mudziwathu, fragmentManager, `$composer`, `$changed` or 1, `$default`)
  }
}
