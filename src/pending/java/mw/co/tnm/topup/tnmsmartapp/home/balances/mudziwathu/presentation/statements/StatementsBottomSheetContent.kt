/*
 * Draws the body of a statements bottom sheet for one transaction as nested layout nodes emitted
 * directly on the composer: an outer column holding a header row (picture, date, download icon), a
 * divider, and a details column with a deposit line followed by amount, transaction ID and fee
 * rows. Every text is a fixed literal, and the three constructor values are used only by the
 * download icon's click. Each node repeats the same setup sequence, and the closing calls at the
 * end must stay balanced with those openings.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.statements

import helpers.SchemaParser

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build

import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.U
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.B0_2
import androidx.compose.material3.T0_2
import androidx.compose.runtime.c_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.graphics.j_2
import androidx.compose.ui.graphics.k_2
import androidx.compose.ui.graphics.y_2
import androidx.compose.ui.l_2
import androidx.compose.ui.text.font.v_2
import androidx.compose.ui.text.x

import com.google.android.gms.internal.mlkit_vision_common.T2_2
import com.google.android.gms.internal.mlkit_vision_common.U2_2
import com.google.android.gms.internal.mlkit_vision_common.y3_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.mwDivider
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Implements a three-argument function of a column scope, the composer and a bitmask; the column
 * scope argument is never read.
 */
internal class StatementsBottomSheetContent(
    private val onDismissRequest: () -> Unit,
    private val sheetState: B0_2,
    private val scope: CoroutineScope,
) : (q_2, i_2, Int) -> Unit {
    /**
     * Only bits 0x01, 0x10 and 0x40 of bitmask are tested. For example, 0x10 and 0x12 both mask to
     * 16, and if composer.B() also returns true, P() is the only call made. By contrast, 0x11
     * masks to 17 and 0x50 masks to 80, so both build the full body.
     */
    override fun invoke(columnScope: q_2, composer: i_2, bitmask: Int) {
        // Nothing changed and the composer may skip this group
        if ((bitmask and 0x51) == 16 && (composer as m_2).B()) {
            (composer as m_2).P()
        } else {
            val startAlignment = androidx.compose.ui.a_2.s0
            val modifier = l_2.b
            val fillMaxWidth = U.a
            val horizontalPadding = 25f
            // horizontalPadding fills the second and fourth numeric slots, with 0f and 30f in the
            // others. sheetModifier feeds only the outer column, while fillMaxWidth is reused on
            // its own for the details column.
            val sheetModifier = androidx.compose.foundation.layout.m_2.q(fillMaxWidth, horizontalPadding, 0f, horizontalPadding, 30f, 2)
            // The 7f arrangement applies only to the outer column's children; the details column
            // passes f_2.c instead.
            val columnArrangement = androidx.compose.foundation.layout.f_2.g(7f)
            // The composer is cast once and reused for every call below; if it is not an m_2, the
            // cast throws ClassCastException before anything is emitted.
            val composerImpl = composer as m_2

            // Outer column
            composerImpl.U(-483455358)
            val columnMeasurePolicy = androidx.compose.foundation.layout.o_2.a(columnArrangement, startAlignment, composerImpl)
            composerImpl.U(-1323940314)
            // This value is compared with composerImpl.K() further down; SchemaParser.G runs when
            // the two differ or when composerImpl.O is true.
            val columnKeyHash = composerImpl.P
            val columnLocalMap = composerImpl.p()
            val nodeFactory = androidx.compose.ui.node.g_2.b
            val columnContent = androidx.compose.ui.layout.m_2.n(sheetModifier)
            val applier = composerImpl.a
            // hasApplier is computed once and reused by the header and details checks. The amount,
            // ID and fee rows re-test the same applier value, so all five checks always agree.
            val hasApplier = applier is c_2
            if (!hasApplier) {
                n_2.F()
            }
            composerImpl.X()
            // composerImpl.O picks exactly one of o(nodeFactory) or i0() for each node; the same
            // flag also forces the key-hash call below.
            if (composerImpl.O) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.g
            // Measure policy, then local map, then key hash: every node below repeats this order
            // with its own values.
            n_2.U(setMeasurePolicy, composerImpl, columnMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.f
            n_2.U(setLocalMap, composerImpl, columnLocalMap)
            val setKeyHash = androidx.compose.ui.node.g_2.j
            if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                SchemaParser.G(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            // columnContent is handed to SchemaParser.H with 2058660585, the same number that
            // every node in this method passes before its children are emitted.
            SchemaParser.H(0, columnContent, l0_2(composerImpl), composerImpl, 2058660585)

            // Header row: picture, date and download icon
            val centerVertically = androidx.compose.ui.a_2.Z
            composerImpl.U(693286680)
            val rowArrangement = androidx.compose.foundation.layout.f_2.a
            // The header row and the three detail rows share rowArrangement and centerVertically.
            // Only the two columns use o_2.a.
            val headerMeasurePolicy = Q_2.a(rowArrangement, centerVertically, composerImpl)
            composerImpl.U(-1323940314)
            val headerKeyHash = composerImpl.P
            val headerLocalMap = composerImpl.p()
            val headerContent = androidx.compose.ui.layout.m_2.n(modifier)
            if (!hasApplier) {
                n_2.F()
            }
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.i0()
            }
            n_2.U(setMeasurePolicy, composerImpl, headerMeasurePolicy)
            n_2.U(setLocalMap, composerImpl, headerLocalMap)
            if (composerImpl.O || composerImpl.K() != headerKeyHash) {
                SchemaParser.G(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
            }
            SchemaParser.H(0, headerContent, l0_2(composerImpl), composerImpl, 2058660585)
            // Both images pass the description "Members". The download icon differs by also
            // passing downloadModifier and a tint.
            androidx.compose.foundation.g_2.c(U2_2.a(R.drawable.profilepic, composerImpl), "Members", null, null, null, 0f, null, composerImpl, 56,
                    124)
            val spacing = 10f
            androidx.compose.foundation.layout.m_2.c(composerImpl, U.j(modifier, spacing))
            val dateStyle = androidx.compose.material3.g_2.v(composerImpl).o
            val dateSize = y3_2.b(14)
            val valueWeight = v_2.M
            // Style is g_2.v(...).o with size 14, valueWeight and the 0.3 value from y3_2.a, which
            // is the same combination the deposit line uses.
            T0_2.b("02 Feb 19:45", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    x.a(dateStyle, 0L, dateSize, valueWeight, null, null, y3_2.a(0.3), 0, 0L, null, null, 16777081), composerImpl, 6, 0, 65534)
            // p_2.F(modifier) sits between the date and the download icon, just as it sits between
            // label and value in every details row.
            androidx.compose.foundation.layout.m_2.c(composerImpl, p_2.F(modifier))
            val downloadIcon = U2_2.a(R.drawable.download, composerImpl)
            // A click launches sheetState.b() in scope and attaches onDismissRequest through
            // invokeOnCompletion. The callback therefore runs only after that job ends, including
            // when it fails or is cancelled, and the click handler itself returns without waiting.
            val downloadModifier = androidx.compose.foundation.g_2.h(modifier) {
                scope.launch { sheetState.b() }.invokeOnCompletion { onDismissRequest() }
            }
            val accentColor = AppColors.primaryColor
            // Tint filter; the blend mode filter is only available from API 29
            val filter: ColorFilter
            // The mode value 5 is the same on both branches. Below API 29, accentColor and that
            // mode are converted by y_2.y and y_2.A into the arguments of a platform
            // PorterDuffColorFilter.
            if (Build.VERSION.SDK_INT >= 29) {
                filter = k_2.a.a(accentColor, 5)
            } else {
                val argb = y_2.y(accentColor)
                val mode = y_2.A(5)
                filter = PorterDuffColorFilter(argb, mode)
            }
            // j_2 takes accentColor, mode 5 and the filter built above, so the filter must be
            // assigned before this call.
            androidx.compose.foundation.g_2.c(downloadIcon, "Members", downloadModifier, null, null, 0f, j_2(accentColor, 5, filter), composerImpl,
                    1572920, 56)
            // The header row ends with the same SchemaParser.K arguments that each detail row ends
            // with.
            SchemaParser.K(composerImpl, false, true, false, false)
            // The divider is emitted after the header row has ended and before the 10f U.b gap, so
            // it sits directly in the outer column.
            mwDivider(0f, 0, 7, 0L, composerImpl, null)
            androidx.compose.foundation.layout.m_2.c(composerImpl, U.b(modifier, spacing))

            // Details column
            composerImpl.U(-483455358)
            // The details column uses f_2.c and a_2.r0 rather than the outer column's 7f
            // arrangement and s0 alignment, and it is built on fillMaxWidth instead of
            // sheetModifier.
            val detailsMeasurePolicy = androidx.compose.foundation.layout.o_2.a(androidx.compose.foundation.layout.f_2.c,
                    androidx.compose.ui.a_2.r0, composerImpl)
            composerImpl.U(-1323940314)
            val detailsKeyHash = composerImpl.P
            val detailsLocalMap = composerImpl.p()
            val detailsContent = androidx.compose.ui.layout.m_2.n(fillMaxWidth)
            if (!hasApplier) {
                n_2.F()
            }
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.i0()
            }
            n_2.U(setMeasurePolicy, composerImpl, detailsMeasurePolicy)
            n_2.U(setLocalMap, composerImpl, detailsLocalMap)
            if (composerImpl.O || composerImpl.K() != detailsKeyHash) {
                SchemaParser.G(detailsKeyHash, composerImpl, detailsKeyHash, setKeyHash)
            }
            SchemaParser.H(0, detailsContent, l0_2(composerImpl), composerImpl, 2058660585)
            // The deposit line stands alone in the details column rather than in a label and value
            // row.
            T0_2.b("Deposit from 0880000000", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    x.a(androidx.compose.material3.g_2.v(composerImpl).o, 0L, y3_2.b(14), valueWeight, null, null, y3_2.a(0.3), 0, 0L,
                    null, null, 16777081), composerImpl, 6, 0, 65534)
            androidx.compose.foundation.layout.m_2.c(composerImpl, U.b(modifier, spacing))

            // Amount row
            composerImpl.U(693286680)
            // The amount, transaction ID and fee rows each repeat the header's node setup with
            // their own locals. Each then emits a label, the p_2.F element, a value, a closing
            // SchemaParser.K and a 10f U.b gap.
            val amountMeasurePolicy = Q_2.a(rowArrangement, centerVertically, composerImpl)
            composerImpl.U(-1323940314)
            val amountKeyHash = composerImpl.P
            val amountLocalMap = composerImpl.p()
            val amountContent = androidx.compose.ui.layout.m_2.n(modifier)
            if (applier !is c_2) {
                n_2.F()
            }
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.i0()
            }
            n_2.U(setMeasurePolicy, composerImpl, amountMeasurePolicy)
            n_2.U(setLocalMap, composerImpl, amountLocalMap)
            if (composerImpl.O || composerImpl.K() != amountKeyHash) {
                SchemaParser.G(amountKeyHash, composerImpl, amountKeyHash, setKeyHash)
            }
            SchemaParser.H(0, amountContent, l0_2(composerImpl), composerImpl, 2058660585)
            val amountLabelStyle = androidx.compose.material3.g_2.v(composerImpl).o
            val amountLabelSize = y3_2.b(14)
            val labelWeight = v_2.L
            // Labels pass labelWeight (v_2.L) and the 0.3 value, while the three value texts pass
            // valueWeight (v_2.M) and 0L in that slot.
            T0_2.b("Amount", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    x.a(amountLabelStyle, 0L, amountLabelSize, labelWeight, null, null, y3_2.a(0.3), 0, 0L, null, null, 16777081), composerImpl, 6, 0, 65534)
            androidx.compose.foundation.layout.m_2.c(composerImpl, p_2.F(modifier))
            // Only the amount value takes accentColor. The ID value takes the color resolved by
            // T2_2.a, and the fee value passes 0L.
            T0_2.b("+ K10,000", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    x.a(androidx.compose.material3.g_2.v(composerImpl).o, accentColor, y3_2.b(14), valueWeight, null, null, 0L, 0, 0L, null, null,
                    16777208), composerImpl, 6, 0, 65534)
            SchemaParser.K(composerImpl, false, true, false, false)
            androidx.compose.foundation.layout.m_2.c(composerImpl, U.b(modifier, spacing))

            // Transaction ID row
            composerImpl.U(693286680)
            val idMeasurePolicy = Q_2.a(rowArrangement, centerVertically, composerImpl)
            composerImpl.U(-1323940314)
            val idKeyHash = composerImpl.P
            val idLocalMap = composerImpl.p()
            val idContent = androidx.compose.ui.layout.m_2.n(modifier)
            if (applier !is c_2) {
                n_2.F()
            }
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.i0()
            }
            n_2.U(setMeasurePolicy, composerImpl, idMeasurePolicy)
            n_2.U(setLocalMap, composerImpl, idLocalMap)
            if (composerImpl.O || composerImpl.K() != idKeyHash) {
                SchemaParser.G(idKeyHash, composerImpl, idKeyHash, setKeyHash)
            }
            SchemaParser.H(0, idContent, l0_2(composerImpl), composerImpl, 2058660585)
            T0_2.b("Transaction ID", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    x.a(androidx.compose.material3.g_2.v(composerImpl).o, 0L, y3_2.b(14), labelWeight, null, null, y3_2.a(0.3), 0, 0L,
                    null, null, 16777081), composerImpl, 6, 0, 65534)
            androidx.compose.foundation.layout.m_2.c(composerImpl, p_2.F(modifier))
            val idStyle = androidx.compose.material3.g_2.v(composerImpl).o
            val idSize = y3_2.b(14)
            T0_2.b("BCE51C35J9B", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    x.a(idStyle, T2_2.a(2131100663, composerImpl), idSize, valueWeight, null, null, 0L, 0, 0L, null, null, 16777208), composerImpl, 6, 0,
                    65534)
            SchemaParser.K(composerImpl, false, true, false, false)
            androidx.compose.foundation.layout.m_2.c(composerImpl, U.b(modifier, spacing))

            // Transaction fee row
            composerImpl.U(693286680)
            val feeMeasurePolicy = Q_2.a(rowArrangement, centerVertically, composerImpl)
            composerImpl.U(-1323940314)
            val feeKeyHash = composerImpl.P
            val feeLocalMap = composerImpl.p()
            val feeContent = androidx.compose.ui.layout.m_2.n(modifier)
            if (applier !is c_2) {
                n_2.F()
            }
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.i0()
            }
            n_2.U(setMeasurePolicy, composerImpl, feeMeasurePolicy)
            n_2.U(setLocalMap, composerImpl, feeLocalMap)
            if (composerImpl.O || composerImpl.K() != feeKeyHash) {
                SchemaParser.G(feeKeyHash, composerImpl, feeKeyHash, setKeyHash)
            }
            SchemaParser.H(0, feeContent, l0_2(composerImpl), composerImpl, 2058660585)
            T0_2.b("Transaction Fee", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    x.a(androidx.compose.material3.g_2.v(composerImpl).o, 0L, y3_2.b(14), labelWeight, null, null, y3_2.a(0.3), 0, 0L,
                    null, null, 16777081), composerImpl, 6, 0, 65534)
            androidx.compose.foundation.layout.m_2.c(composerImpl, p_2.F(modifier))
            // The fee value's last style argument is 16777209, whereas the amount and ID values
            // pass 16777208; the integers are passed through unchanged.
            T0_2.b("K100", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    x.a(androidx.compose.material3.g_2.v(composerImpl).o, 0L, y3_2.b(14), valueWeight, null, null, 0L, 0, 0L, null, null,
                    16777209), composerImpl, 6, 0, 65534)
            SchemaParser.K(composerImpl, false, true, false, false)
            androidx.compose.foundation.layout.m_2.c(composerImpl, U.b(modifier, spacing))
            // This tail pairs with the details column and outer column opened above, innermost
            // first. Adding or removing a node or row needs a matching change here.
            composerImpl.t(false)
            composerImpl.t(true)
            SchemaParser.K(composerImpl, false, false, false, true)
            composerImpl.t(false)
            composerImpl.t(false)
        }
    }
}
