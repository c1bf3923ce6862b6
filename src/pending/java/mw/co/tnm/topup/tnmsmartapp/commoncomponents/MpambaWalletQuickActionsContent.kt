package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.U
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.T0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.l_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.text.x
import com.google.android.gms.internal.mlkit_vision_common.T2_2
import com.google.android.gms.internal.mlkit_vision_common.y3_2
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.QuickAction
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors
import outline.ComposeGroups

/**
 * Quick-actions card body: a header row, then a row of three columns. PAY/BUNDLE SHARING,
 * CASHOUT/BUY BUNDLE and SEND MONEY/SCAN TO PAY each get one column with two QuickAction buttons.
 */
internal class MpambaWalletQuickActionsContent(
  private val payBillsAction: () -> Unit,
  private val `$dirty`: Int,
  private val ctx: Context,
  private val withdrawAction: () -> Unit,
  private val sendMoneyAction: () -> Unit,
) : Function3<q_2, i_2, Int, Unit> {
  override fun invoke(
    `$this$ElevatedCard`: q_2,
    `$composer`: i_2,
    `$changed`: Int,
  ) {
    // Same 0x51 == 16 test as the balance card; any other flag value always lays out the content.
    if ((`$changed` and 0x51) == 16 && (`$composer` as m_2).B()) {
      `$composer`.P()
    } else {
      val modifier = l_2.b
      val paddedModifier = androidx.compose.foundation.layout.m_2.n(modifier, 18f, 15f)
      val context: Context = ctx
      val composer = `$composer` as m_2
      // Outer column
      composer.U(-483455358)
      val columnArrangement = androidx.compose.foundation.layout.f_2.c
      val columnAlignment = androidx.compose.ui.a_2.r0
      val columnMeasurePolicy = androidx.compose.foundation.layout.o_2.a(columnArrangement, columnAlignment, composer)
      composer.U(-1323940314)
      val currentCompositeKeyHash = composer.P
      val localMap = composer.p()
      val factory = g_2.b
      val set = androidx.compose.ui.layout.m_2.n(paddedModifier)
      val validApplier = composer.a is androidx.compose.runtime.c_2
      if (!validApplier) {
        n_2.F()
      }
      composer.X()
      if (composer.O) {
        composer.o(factory)
      } else {
        composer.i0()
      }
      val setMeasurePolicy = g_2.g
      n_2.U(setMeasurePolicy, composer, columnMeasurePolicy)
      val setLocalMap = g_2.f
      n_2.U(setLocalMap, composer, localMap)
      val setCompositeKeyHash = g_2.j
      if (composer.O || composer.K() != currentCompositeKeyHash) {
        ComposeGroups.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
      }
      ComposeGroups.invokeContentAndStartGroup(0, set, l0_2(composer), composer, 2058660585)
      // Header row
      composer.U(693286680)
      val rowArrangement = androidx.compose.foundation.layout.f_2.a
      val rowAlignment = androidx.compose.ui.a_2.Y
      val rowMeasurePolicy = Q_2.a(rowArrangement, rowAlignment, composer)
      composer.U(-1323940314)
      val currentCompositeKeyHash2 = composer.P
      val localMap2 = composer.p()
      val set2 = androidx.compose.ui.layout.m_2.n(modifier)
      if (!validApplier) {
        n_2.F()
      }
      composer.X()
      if (composer.O) {
        composer.o(factory)
      } else {
        composer.i0()
      }
      n_2.U(setMeasurePolicy, composer, rowMeasurePolicy)
      n_2.U(setLocalMap, composer, localMap2)
      if (composer.O || composer.K() != currentCompositeKeyHash2) {
        ComposeGroups.updateCompositeKeyHash(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, setCompositeKeyHash)
      }
      set2.c(l0_2(composer), composer, 0)
      composer.U(2058660585)
      T0_2.b("QUICK ACTIONS", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          x(AppColors.HintColor, 0L, null, null, 0L, 0L, 16777214), composer, 6, 0, 65534)
      androidx.compose.foundation.layout.m_2.c(composer, p_2.F(modifier))
      // These four calls use the same false, true, false, false pattern given to endGroups
      // elsewhere, and they close the header row. Changing their order breaks the nesting for the
      // inner column.
      composer.t(false)
      composer.t(true)
      composer.t(false)
      composer.t(false)
      // There is a 25f gap between the header and the grid, whereas the buttons within a column
      // are separated by 10f.
      androidx.compose.foundation.layout.m_2.c(composer, U.b(modifier, 25f))
      // Inner column holding the action grid
      composer.U(-483455358)
      val columnMeasurePolicy2 = androidx.compose.foundation.layout.o_2.a(columnArrangement, columnAlignment, composer)
      composer.U(-1323940314)
      val currentCompositeKeyHash3 = composer.P
      val localMap3 = composer.p()
      val set3 = androidx.compose.ui.layout.m_2.n(modifier)
      if (!validApplier) {
        n_2.F()
      }
      composer.X()
      if (composer.O) {
        composer.o(factory)
      } else {
        composer.i0()
      }
      n_2.U(setMeasurePolicy, composer, columnMeasurePolicy2)
      n_2.U(setLocalMap, composer, localMap3)
      if (composer.O || composer.K() != currentCompositeKeyHash3) {
        ComposeGroups.updateCompositeKeyHash(currentCompositeKeyHash3, composer, currentCompositeKeyHash3, setCompositeKeyHash)
      }
      ComposeGroups.invokeContentAndStartGroup(0, set3, l0_2(composer), composer, 2058660585)
      // Row of three action columns
      val actionsArrangement = androidx.compose.foundation.layout.f_2.g
      // Only the action row uses a FillElement; every other layout uses the plain modifier.
      val obj: FillElement = U.a
      composer.U(693286680)
      val rowMeasurePolicy2 = Q_2.a(actionsArrangement, rowAlignment, composer)
      composer.U(-1323940314)
      val currentCompositeKeyHash4 = composer.P
      val localMap4 = composer.p()
      val set4 = androidx.compose.ui.layout.m_2.n(obj)
      if (!validApplier) {
        n_2.F()
      }
      composer.X()
      if (composer.O) {
        composer.o(factory)
      } else {
        composer.i0()
      }
      n_2.U(setMeasurePolicy, composer, rowMeasurePolicy2)
      n_2.U(setLocalMap, composer, localMap4)
      if (composer.O || composer.K() != currentCompositeKeyHash4) {
        ComposeGroups.updateCompositeKeyHash(currentCompositeKeyHash4, composer, currentCompositeKeyHash4, setCompositeKeyHash)
      }
      ComposeGroups.invokeContentAndStartGroup(0, set4, l0_2(composer), composer, 2058660585)
      // The three action columns share this alignment, which differs from the outer columns' r0.
      val actionAlignment = androidx.compose.ui.a_2.s0
      // First column: PAY and BUNDLE SHARING
      composer.U(-483455358)
      val columnMeasurePolicy3 = androidx.compose.foundation.layout.o_2.a(columnArrangement, actionAlignment, composer)
      composer.U(-1323940314)
      val currentCompositeKeyHash5 = composer.P
      val localMap5 = composer.p()
      val set5 = androidx.compose.ui.layout.m_2.n(modifier)
      if (!validApplier) {
        n_2.F()
      }
      composer.X()
      if (composer.O) {
        composer.o(factory)
      } else {
        composer.i0()
      }
      n_2.U(setMeasurePolicy, composer, columnMeasurePolicy3)
      n_2.U(setLocalMap, composer, localMap5)
      if (composer.O || composer.K() != currentCompositeKeyHash5) {
        ComposeGroups.updateCompositeKeyHash(currentCompositeKeyHash5, composer, currentCompositeKeyHash5, setCompositeKeyHash)
      }
      ComposeGroups.invokeContentAndStartGroup(0, set5, l0_2(composer), composer, 2058660585)
      val payHeight = y3_2.b(10)
      val payColor = T2_2.a(2131100267, composer)
      composer.U(1157296644)
      val payInvalid = composer.g(payBillsAction)
      var payClick = composer.K()
      // Read once and compared by identity for all three stored handlers below.
      val empty = androidx.compose.runtime.h.a
      // PAY, CASHOUT and SEND MONEY handlers are stored and rebuilt only when their action lambda
      // changes or nothing is stored yet. BUNDLE SHARING, BUY BUNDLE and SCAN TO PAY get a new
      // object on each run.
      if (payInvalid || payClick === empty) {
        payClick = MpambaWalletPayClick(payBillsAction)
        composer.f0(payClick)
      }
      composer.t(false)
      // 25008 equals 432 plus 0x6000 (24576). The extra bits appear only on the three calls whose
      // colour is a constant and whose handler is not stored.
      QuickAction(2131231045, payHeight, "PAY", null, payColor, payClick as Function0<*>, composer, 432, 8)
      // A single 10f value spaces the two buttons in every column.
      val spacing = 10f
      androidx.compose.foundation.layout.m_2.c(composer, U.b(modifier, spacing))
      QuickAction(2131230852, y3_2.b(10), "BUNDLE SHARING", null, androidx.compose.ui.graphics.q_2.b,
          MpambaWalletBundleSharingClick(context), composer, 25008, 8)
      ComposeGroups.endGroups(composer, false, true, false, false)
      // Second column: CASHOUT and BUY BUNDLE
      composer.U(-483455358)
      val columnMeasurePolicy4 = androidx.compose.foundation.layout.o_2.a(columnArrangement, actionAlignment, composer)
      composer.U(-1323940314)
      val currentCompositeKeyHash6 = composer.P
      val localMap6 = composer.p()
      val set6 = androidx.compose.ui.layout.m_2.n(modifier)
      if (!validApplier) {
        n_2.F()
      }
      composer.X()
      if (composer.O) {
        composer.o(factory)
      } else {
        composer.i0()
      }
      n_2.U(setMeasurePolicy, composer, columnMeasurePolicy4)
      n_2.U(setLocalMap, composer, localMap6)
      if (composer.O || composer.K() != currentCompositeKeyHash6) {
        ComposeGroups.updateCompositeKeyHash(currentCompositeKeyHash6, composer, currentCompositeKeyHash6, setCompositeKeyHash)
      }
      ComposeGroups.invokeContentAndStartGroup(0, set6, l0_2(composer), composer, 2058660585)
      val cashoutHeight = y3_2.b(10)
      val cashoutColor = T2_2.a(2131100683, composer)
      composer.U(1157296644)
      val cashoutInvalid = composer.g(withdrawAction)
      var cashoutClick = composer.K()
      if (cashoutInvalid || cashoutClick === empty) {
        cashoutClick = MpambaWalletCashoutClick(withdrawAction)
        composer.f0(cashoutClick)
      }
      composer.t(false)
      QuickAction(2131231065, cashoutHeight, "CASHOUT", null, cashoutColor, cashoutClick as Function0<*>, composer, 432, 8)
      androidx.compose.foundation.layout.m_2.c(composer, U.b(modifier, spacing))
      QuickAction(2131230853, y3_2.b(10), "BUY BUNDLE", null, AppColors.HighlightColor,
          MpambaWalletBuyBundleClick(context), composer, 25008, 8)
      ComposeGroups.endGroups(composer, false, true, false, false)
      // Third column: SEND MONEY and SCAN TO PAY
      composer.U(-483455358)
      val columnMeasurePolicy5 = androidx.compose.foundation.layout.o_2.a(columnArrangement, actionAlignment, composer)
      composer.U(-1323940314)
      val currentCompositeKeyHash7 = composer.P
      val localMap7 = composer.p()
      val set7 = androidx.compose.ui.layout.m_2.n(modifier)
      if (!validApplier) {
        n_2.F()
      }
      composer.X()
      if (composer.O) {
        composer.o(factory)
      } else {
        composer.i0()
      }
      n_2.U(setMeasurePolicy, composer, columnMeasurePolicy5)
      n_2.U(setLocalMap, composer, localMap7)
      if (composer.O || composer.K() != currentCompositeKeyHash7) {
        ComposeGroups.updateCompositeKeyHash(currentCompositeKeyHash7, composer, currentCompositeKeyHash7, setCompositeKeyHash)
      }
      ComposeGroups.invokeContentAndStartGroup(0, set7, l0_2(composer), composer, 2058660585)
      val sendMoneyHeight = y3_2.b(10)
      val sendMoneyColor = T2_2.a(2131100652, composer)
      composer.U(1157296644)
      val sendMoneyInvalid = composer.g(sendMoneyAction)
      var sendMoneyClick = composer.K()
      if (sendMoneyInvalid || sendMoneyClick === empty) {
        sendMoneyClick = MpambaWalletSendMoneyClick(sendMoneyAction)
        composer.f0(sendMoneyClick)
      }
      composer.t(false)
      QuickAction(2131231048, sendMoneyHeight, "SEND MONEY", null, sendMoneyColor, sendMoneyClick as Function0<*>,
          composer, 432, 8)
      androidx.compose.foundation.layout.m_2.c(composer, U.b(modifier, spacing))
      QuickAction(2131231176, y3_2.b(10), "SCAN TO PAY", null, AppColors.PrimaryColor,
          MpambaWalletScanToPayClick(context), composer, 25008, 8)
      // This closes the third column, then the action row, the inner column and finally the outer
      // column. The count must track the layouts opened above.
      ComposeGroups.endGroups(composer, false, true, false, false)
      ComposeGroups.endGroups(composer, false, true, false, false)
      ComposeGroups.endGroups(composer, false, true, false, false)
      ComposeGroups.endGroups(composer, false, true, false, false)
    }
  }
}
