/*
 * Draws the content of one bundle card as a row. The row holds a bolt icon tinted with the
 * bundle's color, a column with the name and a "Get …" details line, and the price at the end. The
 * row and the column are each set up with the same sequence: open groups, create or reuse a node,
 * set the measure policy, local map and key hash, then emit the children. The closing calls at the
 * end pair with those openings, so the order of steps must be kept. The only input is the Bundle
 * passed to the constructor.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

import android.graphics.Color
import android.graphics.PorterDuffColorFilter
import android.os.Build

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.U
import androidx.compose.foundation.layout.p_2
import androidx.compose.material3.T0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.graphics.j_2
import androidx.compose.ui.graphics.k_2
import androidx.compose.ui.graphics.y_2
import androidx.compose.ui.l_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.text.font.v_2
import androidx.compose.ui.text.x

import com.google.android.gms.internal.mlkit_vision_common.U2_2
import com.google.android.gms.internal.mlkit_vision_common.y3_2

import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.theme.TextColor

internal class BundleItemCardContent(
    private val bundle: Bundle,
) : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer?,
        changed: Int,
    ) {
        // The mask 0x51 keeps bits 0, 4 and 6, and only bit 4 may be set for a skip. With changed
        // 16, if B() is true, P() is called and nothing is drawn. With changed 17 or 80, the card
        // is always drawn.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).B()) {
            (composer as ComposerImpl).P()
            return
        }
        val verticalAlignment = androidx.compose.ui.a_2.Z
        val modifier = l_2.b
        // The same 12f is passed as both padding values for the row.
        val padding = 12f
        val rowModifier = androidx.compose.foundation.layout.m_2.n(modifier, padding, padding).e(U.a)
        val composerImpl = composer as ComposerImpl

        // Row: icon, name/details column and price
        composerImpl.U(693286680)
        val rowMeasurePolicy = Q_2.a(androidx.compose.foundation.layout.f_2.a, verticalAlignment, composerImpl)
        composerImpl.U(-1323940314)
        val rowKeyHash = composerImpl.P
        val rowLocalMap = composerImpl.p()
        val nodeFactory = g_2.b
        val rowContent = androidx.compose.ui.layout.m_2.n(rowModifier)
        // This is computed once and reused for the column at 138.
        val hasApplier = composerImpl.a is androidx.compose.runtime.c_2
        if (!hasApplier) {
            n_2.F()
        }
        composerImpl.X()
        // When O is true, nodeFactory goes to o. Otherwise i0 is called. O also forces the
        // key-hash write at 101.
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = g_2.g
        n_2.U(setMeasurePolicy, composerImpl, rowMeasurePolicy)
        val setLocalMap = g_2.f
        n_2.U(setLocalMap, composerImpl, rowLocalMap)
        val setKeyHash = g_2.j
        // The key hash is written again only on the O path or when K() differs from the hash read
        // at 82.
        if (composerImpl.O || composerImpl.K() != rowKeyHash) {
            B.c_2.G(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        B.c_2.H(0, rowContent, l0_2(composerImpl), composerImpl, 2058660585)

        // Icon tinted with the bundle's color
        val icon = U2_2.a(R.drawable.ic_bolt, composerImpl)
        val iconEndPadding = 10f
        val iconModifier = androidx.compose.foundation.layout.m_2.q(modifier, 0.0f, 0.0f, iconEndPadding, 0.0f, 11)
        // Color.parseColor throws IllegalArgumentException when bundle.color is not a color string
        // it recognises, so a bad color fails the whole card.
        val tint = y_2.b(Color.parseColor(bundle.color))
        // On API 29 and above, the filter comes from k_2.a. Below that, a PorterDuffColorFilter is
        // built from the same tint.
        androidx.compose.foundation.g_2.c(
            icon,
            null,
            iconModifier,
            null,
            null,
            0.0f,
            j_2(
                tint,
                5,
                if (Build.VERSION.SDK_INT >= 29) k_2.a.a(tint, 5) else PorterDuffColorFilter(y_2.y(tint), y_2.A(5))
            ),
            composerImpl,
            440,
            56
        )

        // Column with the bundle name and details
        val columnAlignment = androidx.compose.ui.a_2.r0
        // The column repeats the row's setup sequence with its own measure policy, local map and
        // key hash. It shares nodeFactory and the setter values with the row.
        val columnModifier = p_2.F(modifier)
        composerImpl.U(-483455358)
        val columnMeasurePolicy =
            androidx.compose.foundation.layout.o_2.a(androidx.compose.foundation.layout.f_2.c, columnAlignment, composerImpl)
        composerImpl.U(-1323940314)
        val columnKeyHash = composerImpl.P
        val columnLocalMap = composerImpl.p()
        val columnContent = androidx.compose.ui.layout.m_2.n(columnModifier)
        if (!hasApplier) {
            n_2.F()
        }
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.i0()
        }
        n_2.U(setMeasurePolicy, composerImpl, columnMeasurePolicy)
        n_2.U(setLocalMap, composerImpl, columnLocalMap)
        if (composerImpl.O || composerImpl.K() != columnKeyHash) {
            B.c_2.G(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        B.c_2.H(0, columnContent, l0_2(composerImpl), composerImpl, 2058660585)
        // The name style passes no font weight. The details and price lines use fontWeight, and
        // all three use size 15 and TextColor.
        val name = bundle.name
        val nameFontSize = y3_2.b(15)
        val color = TextColor
        T0_2.b(
            name,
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
            x(color, nameFontSize, null, null, 0L, 0L, 16777212),
            composerImpl,
            0,
            0,
            65534
        )
        // This adds a 5f spacer between the name and the details line.
        androidx.compose.foundation.layout.m_2.c(composerImpl, U.b(modifier, 5f))
        val get = bundle.get
        val validityPeriod = bundle.validityPeriod
        val validityTime = bundle.validityTime
        // Example: get "1GB", validityPeriod 7 and validityTime "days" give "Get 1GB, valid for 7
        // days".
        val getText = "Get $get, valid for $validityPeriod $validityTime"
        val fontWeight = v_2.Y
        val detailsFontSize = y3_2.b(15)
        T0_2.b(
            getText,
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
            x(color, detailsFontSize, fontWeight, null, 0L, 0L, 16777208),
            composerImpl,
            0,
            0,
            65534
        )
        // This closes the column, so the price that follows becomes the row's third child instead
        // of a third line under the name.
        B.c_2.K(composerImpl, false, true, false, false)

        // Price at the end of the row
        val price = bundle.price
        val priceFontSize = y3_2.b(15)
        // This is built the same way as the details style, so the price and details text look
        // alike.
        val priceStyle = x(color, priceFontSize, fontWeight, null, 0L, 0L, 16777208)
        // The 10f of iconEndPadding is passed here in the first padding slot, whereas the icon
        // gets it in the third.
        T0_2.b(
            price,
            androidx.compose.foundation.layout.m_2.q(modifier, iconEndPadding, 0.0f, 0.0f, 0.0f, 14),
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
            priceStyle,
            composerImpl,
            48,
            0,
            65532
        )
        // These four t calls end the row after its last child, the price.
        composerImpl.t(false)
        composerImpl.t(true)
        composerImpl.t(false)
        composerImpl.t(false)
    }
}
