/*
 * Draws one bundle menu entry as a content lambda that takes three arguments. The entry is a
 * column holding a row and then a divider under it. The row shows an image loaded from iconUrl, a
 * gap, a nested row and column holding the stringResource title, a filler, and a tinted drawable
 * arrow. Each of the four layout nodes is built with the same sequence of composer calls: measure
 * policy, then locals, then a key check, then content. The calls after the title and after the
 * arrow end those nodes in reverse order. The stored dirty bits feed the title text's flag
 * argument.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.U
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.T0_2
import androidx.compose.material3.V
import androidx.compose.runtime.i_2
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.graphics.y_2
import androidx.compose.ui.l_2
import androidx.compose.ui.text.font.v_2
import androidx.compose.ui.text.x

import com.google.android.gms.internal.mlkit_vision_barcode.k5_2
import com.google.android.gms.internal.mlkit_vision_common.U2_2
import com.google.android.gms.internal.mlkit_vision_common.y3_2

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Holds the three captured values. The Lambda arity of 3 matches the three parameters of invoke.
 */
class BundleMenuItem1(
    private val iconUrl: String?,
    private val dirty: Int,
    private val stringResource: String?
) : Lambda<Unit>(3),
    Function3<q_2, i_2, Int, Unit> {
    override fun invoke(p1: q_2, p2: i_2, p3: Int) {
        // Drawing is skipped only when p3 masked by 0x51 equals exactly 16 and B() on p2 passes.
        // For p3 = 16, 16 and 0x51 gives 16, so the B() check runs. For p3 = 17 the mask gives 17,
        // so the entry is always drawn.
        if ((p3 and 0x51) == 16 && (p2 as m_2).B()) {
            (p2 as m_2).P()
        } else {
            val base = l_2.b
            // Built once and applied only to the outer column. The numeric arguments are passed
            // unchanged to the animation helpers.
            val modifier = androidx.compose.animation.g_2.a(
                androidx.compose.animation.core.b_2.r(
                    1.0f,
                    200.0f,
                    null,
                    4
                ),
                2
            )
            val composer = p2 as m_2

            // Outer column: the item row followed by a divider
            composer.U(-483455358)
            val columnArrangement = androidx.compose.foundation.layout.f_2.c
            val columnAlignment = androidx.compose.ui.a_2.r0
            val columnMeasurePolicy = androidx.compose.foundation.layout.o_2.a(
                columnArrangement,
                columnAlignment,
                composer
            )
            composer.U(-1323940314)
            val columnKeyHash = composer.P
            val columnLocals = composer.p()
            val nodeFactory = androidx.compose.ui.node.g_2.b
            val columnContent = androidx.compose.ui.layout.m_2.n(modifier)
            // Computed once here and reused by the row, inner row and title column blocks, so
            // every node tests the same value before n_2.F() would be called.
            val hasApplier = composer.a is androidx.compose.runtime.c_2<*>
            if (!hasApplier) {
                n_2.F()
            }
            composer.X()
            // One of two paths runs on each pass: when O is set the node is created from
            // nodeFactory, otherwise i0() is called. The same branch repeats for every node below.
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.i0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.g
            n_2.U(setMeasurePolicy, composer, columnMeasurePolicy)
            val setLocals = androidx.compose.ui.node.g_2.f
            n_2.U(setLocals, composer, columnLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.j
            // The key hash is written only when O is set or when the value from K() differs from
            // columnKeyHash, so an unchanged node skips the write.
            if (composer.O || composer.K() != columnKeyHash) {
                B.c_2.G(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            B.c_2.H(0, columnContent, l0_2(composer), composer, 2058660585)

            // Row: icon, title, arrow
            val padding = 5f
            // The row's modifier starts from the plain base modifier, not the outer column's
            // modifier, and receives padding as its second value.
            val rowModifier = androidx.compose.foundation.layout.m_2.o(base, 0.0f, padding, 1)
            val rowAlignment = androidx.compose.ui.a_2.Z
            composer.U(693286680)
            val rowArrangement = androidx.compose.foundation.layout.f_2.a
            val rowMeasurePolicy = Q_2.a(
                rowArrangement,
                rowAlignment,
                composer
            )
            composer.U(-1323940314)
            val rowKeyHash = composer.P
            val rowLocals = composer.p()
            val rowContent = androidx.compose.ui.layout.m_2.n(rowModifier)
            if (!hasApplier) {
                n_2.F()
            }
            composer.X()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.i0()
            }
            n_2.U(setMeasurePolicy, composer, rowMeasurePolicy)
            n_2.U(setLocals, composer, rowLocals)
            if (composer.O || composer.K() != rowKeyHash) {
                B.c_2.G(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            B.c_2.H(0, rowContent, l0_2(composer), composer, 2058660585)
            // The painter comes from iconUrl through k5_2.a. The size modifier chains 35f and then
            // 40f onto base.
            androidx.compose.foundation.g_2.c(
                k5_2.a(
                    iconUrl,
                    composer
                ),
                "Agulu Icon",
                U.b(U.j(base, 35f), 40f),
                null,
                null,
                0.0f,
                null,
                composer,
                432,
                120
            )
            // Fixed 20f spacer between the icon and the title block.
            androidx.compose.foundation.layout.m_2.c(composer, U.j(base, 20f))

            // Inner row holding the title column
            composer.U(693286680)
            // Uses the same arrangement as the outer row but alignment Y instead of Z.
            val innerRowMeasurePolicy = Q_2.a(
                rowArrangement,
                androidx.compose.ui.a_2.Y,
                composer
            )
            composer.U(-1323940314)
            val innerRowKeyHash = composer.P
            val innerRowLocals = composer.p()
            val innerRowContent = androidx.compose.ui.layout.m_2.n(base)
            if (!hasApplier) {
                n_2.F()
            }
            composer.X()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.i0()
            }
            n_2.U(setMeasurePolicy, composer, innerRowMeasurePolicy)
            n_2.U(setLocals, composer, innerRowLocals)
            if (composer.O || composer.K() != innerRowKeyHash) {
                B.c_2.G(innerRowKeyHash, composer, innerRowKeyHash, setKeyHash)
            }
            B.c_2.H(0, innerRowContent, l0_2(composer), composer, 2058660585)

            // Title column
            composer.U(-483455358)
            val innerColumnMeasurePolicy = androidx.compose.foundation.layout.o_2.a(
                columnArrangement,
                columnAlignment,
                composer
            )
            composer.U(-1323940314)
            val innerColumnKeyHash = composer.P
            val innerColumnLocals = composer.p()
            val innerColumnContent = androidx.compose.ui.layout.m_2.n(base)
            if (!hasApplier) {
                n_2.F()
            }
            composer.X()
            if (composer.O) {
                composer.o(nodeFactory)
            } else {
                composer.i0()
            }
            n_2.U(setMeasurePolicy, composer, innerColumnMeasurePolicy)
            n_2.U(setLocals, composer, innerColumnLocals)
            if (composer.O || composer.K() != innerColumnKeyHash) {
                B.c_2.G(innerColumnKeyHash, composer, innerColumnKeyHash, setKeyHash)
            }
            B.c_2.H(0, innerColumnContent, l0_2(composer), composer, 2058660585)

            val fontWeight = v_2.Y
            val fontSize = y3_2.b(16)
            val textColor = AppColors.highlight
            // The title style combines the highlight color, a size of 16 and weight Y. The flag
            // argument takes dirty shifted right by 6 and masked by 0xe, so dirty = 448 gives 448
            // shr 6 = 7, and 7 and 0xe = 6.
            T0_2.b(
                stringResource,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                x(
                    textColor,
                    fontSize,
                    fontWeight,
                    null,
                    0L,
                    0L,
                    16777208
                ),
                composer,
                dirty shr 6 and 0xe,
                0,
                65534
            )
            androidx.compose.foundation.layout.m_2.c(composer, U.b(base, 1f))
            // These calls end the title column and the inner row, so the filler and the arrow that
            // follow land in the outer row, as its comment describes.
            composer.t(false)
            composer.t(true)
            B.c_2.K(composer, false, false, false, true)
            composer.t(false)
            composer.t(false)

            // Filler built from p_2.F(base), placed between the title block and the arrow.
            androidx.compose.foundation.layout.m_2.c(composer, p_2.F(base))
            // Arrow drawable loaded from a fixed resource id and tinted with a fixed color. It is
            // padded through the same padding value used on the row, here given as the third
            // value.
            V.b(
                U2_2.a(2131231026, composer),
                null,
                androidx.compose.foundation.layout.m_2.q(base, 0.0f, 0.0f, padding, 0.0f, 11),
                y_2.c(4289309097L),
                composer,
                3512,
                0
            )
            // Ends the row so the divider below is placed in the outer column beneath it.
            B.c_2.K(composer, false, true, false, false)
            androidx.compose.material3.g_2.e(0.3f, 48, 5, 0L, composer, null)
            // Ends the outer column. The closing calls mirror, in reverse, the opening calls at
            // the top of this branch.
            B.c_2.K(composer, false, true, false, false)
        }
    }
}
