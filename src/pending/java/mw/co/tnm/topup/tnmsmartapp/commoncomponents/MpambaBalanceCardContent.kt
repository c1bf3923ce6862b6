package mw.co.tnm.topup.tnmsmartapp.commoncomponents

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
import androidx.compose.ui.text.font.v_2
import androidx.compose.ui.text.x
import com.google.android.gms.internal.mlkit_vision_common.U2_2
import com.google.android.gms.internal.mlkit_vision_common.y3_2
import mw.co.tnm.topup.tnmsmartapp.home.balances.BalanceState
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors
import outline.ComposeGroups

/**
 * Balance card body. A header row holds the label and a clickable description row with an icon,
 * followed by the balance text. `$dirty` supplies the flags passed along with balanceDescription.
 */
internal class MpambaBalanceCardContent(
  private val viewBalance: () -> Unit,
  private val `$dirty`: Int,
  private val balanceDescription: String,
  private val state: BalanceState,
) : Function3<q_2, i_2, Int, Unit> {
  override fun invoke(
    `$this$ElevatedCard`: q_2,
    `$composer`: i_2,
    `$changed`: Int,
  ) {
    // The first branch is taken only when `$changed` masked with 0x51 is exactly 16 (bit 0x10 set,
    // bits 0x01 and 0x40 clear). Any other pattern always lays out the content below.
    if ((`$changed` and 0x51) == 16 && (`$composer` as m_2).B()) {
      `$composer`.P()
    } else {
      val modifier = l_2.b
      // Only the outer column gets the 18f and 15f padding; every inner row uses the unpadded
      // modifier.
      val paddedModifier = androidx.compose.foundation.layout.m_2.n(modifier, 18f, 15f)
      val composer = `$composer` as m_2
      // Outer column
      composer.U(-483455358)
      val columnMeasurePolicy = androidx.compose.foundation.layout.o_2.a(
          androidx.compose.foundation.layout.f_2.c, androidx.compose.ui.a_2.r0, composer)
      composer.U(-1323940314)
      val currentCompositeKeyHash = composer.P
      val localMap = composer.p()
      val factory = g_2.b
      val set = androidx.compose.ui.layout.m_2.n(paddedModifier)
      // This is checked once and the result is reused for every nested layout below.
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
      val rowAlignment = androidx.compose.ui.a_2.Z
      composer.U(693286680)
      val rowArrangement = androidx.compose.foundation.layout.f_2.a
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
      val labelColor = AppColors.HintColor
      // The 16777214 mask is 0xFFFFFE, with only bit 0 clear, matching the single supplied
      // argument, the colour. labelColor is reused for the balance text.
      T0_2.b("MPAMBA BALANCE", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          x(labelColor, 0L, null, null, 0L, 0L, 16777214), composer, 6, 0, 65534)
      androidx.compose.foundation.layout.m_2.c(composer, p_2.F(modifier))
      // Remembered click handler, keyed on viewBalance
      composer.U(1157296644)
      // A new MpambaBalanceViewBalanceAction is built only when viewBalance is reported changed or
      // nothing was stored yet. Otherwise the earlier instance is reused.
      val invalid = composer.g(viewBalance)
      var value = composer.K()
      if (invalid || value === androidx.compose.runtime.h.a) {
        value = MpambaBalanceViewBalanceAction(viewBalance)
        composer.f0(value)
      }
      composer.t(false)
      val clickableModifier = androidx.compose.foundation.g_2.h(modifier, value as Function0<*>)
      // Clickable description row
      composer.U(693286680)
      val rowMeasurePolicy2 = Q_2.a(rowArrangement, rowAlignment, composer)
      composer.U(-1323940314)
      val currentCompositeKeyHash3 = composer.P
      val localMap3 = composer.p()
      val set3 = androidx.compose.ui.layout.m_2.n(clickableModifier)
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
      n_2.U(setLocalMap, composer, localMap3)
      if (composer.O || composer.K() != currentCompositeKeyHash3) {
        ComposeGroups.updateCompositeKeyHash(currentCompositeKeyHash3, composer, currentCompositeKeyHash3, setCompositeKeyHash)
      }
      ComposeGroups.invokeContentAndStartGroup(0, set3, l0_2(composer), composer, 2058660585)
      val fontWeight = v_2.X
      val descriptionColor = AppColors.PrimaryColor
      T0_2.b(balanceDescription, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          x(descriptionColor, 0L, fontWeight, null, 0L, 0L, 16777210), composer, `$dirty` shr 3 and 14, 0, 65534)
      androidx.compose.foundation.layout.m_2.c(composer, U.j(modifier, 5f))
      // The icon resource switches on whether mpambaBalance is non-empty, the same emptiness test
      // used for the balance text.
      androidx.compose.foundation.g_2.c(U2_2.a(if (state.mpambaBalance.length > 0) 2131230993 else 2131231195,
          composer), "", null, null, null, 0.0f, null, composer, 56, 124)
      // The first close ends the description row and the second ends the header row it sits
      // inside. The balance row then opens directly in the outer column.
      ComposeGroups.endGroups(composer, false, true, false, false)
      ComposeGroups.endGroups(composer, false, true, false, false)
      androidx.compose.foundation.layout.m_2.c(composer, U.b(modifier, 10f))
      // Balance row
      composer.U(693286680)
      val rowMeasurePolicy3 = Q_2.a(rowArrangement, androidx.compose.ui.a_2.Y, composer)
      composer.U(-1323940314)
      val currentCompositeKeyHash4 = composer.P
      val localMap4 = composer.p()
      val set4 = androidx.compose.ui.layout.m_2.n(modifier)
      if (!validApplier) {
        n_2.F()
      }
      composer.X()
      if (composer.O) {
        composer.o(factory)
      } else {
        composer.i0()
      }
      n_2.U(setMeasurePolicy, composer, rowMeasurePolicy3)
      n_2.U(setLocalMap, composer, localMap4)
      if (composer.O || composer.K() != currentCompositeKeyHash4) {
        ComposeGroups.updateCompositeKeyHash(currentCompositeKeyHash4, composer, currentCompositeKeyHash4, setCompositeKeyHash)
      }
      ComposeGroups.invokeContentAndStartGroup(0, set4, l0_2(composer), composer, 2058660585)
      val mpambaBalance: String = state.mpambaBalance
      // Empty mpambaBalance shows the "K #,###.##" placeholder instead of blank text.
      val balanceText = if (mpambaBalance.length == 0) "K #,###.##" else mpambaBalance
      // The size built from 22 is used only for the balance text; the other labels pass 0L.
      val fontSize = y3_2.b(22)
      // Mask 16777208 (0xFFFFF8) clears bits 0–2, matching colour, size and weight supplied.
      T0_2.b(balanceText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          x(labelColor, fontSize, fontWeight, null, 0L, 0L, 16777208), composer, 0, 0, 65534)
      // These close the balance row and then the outer column, leaving nesting balanced.
      ComposeGroups.endGroups(composer, false, true, false, false)
      ComposeGroups.endGroups(composer, false, true, false, false)
    }
  }
}
