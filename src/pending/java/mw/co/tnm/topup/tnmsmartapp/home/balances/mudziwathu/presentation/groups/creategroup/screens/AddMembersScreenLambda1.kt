package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.foundation.layout.U
import androidx.compose.foundation.layout.o_2
import androidx.compose.material3.T0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.l_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.text.font.v_2
import androidx.compose.ui.text.x
import com.google.android.gms.internal.mlkit_vision_common.y3_2
import compose.ComposerHelpers
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.ViewGroupKt
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Header item with two columns. The first holds "Default Member" and, only when a number is
 * stored, "<number> (You)". The second holds the "ADDITIONAL MEMBERS" section header.
 */
object AddMembersScreenLambda1 :
    Function3<androidx.compose.foundation.lazy.b_2, i_2, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.foundation.lazy.b_2,
        composer: i_2,
        changed: Int
    ) {
        // The body is skipped only when the masked change bits equal 16 and B() returns true.
        if ((changed and 0x51) == 16 && (composer as m_2).B()) {
            (composer as m_2).P()
        } else {
            val top = androidx.compose.foundation.layout.f_2.e
            val composerImpl = composer as m_2
            // First Column: default member header
            composerImpl.U(-483455358)
            val modifier = l_2.b
            val measurePolicy = o_2.a(top, androidx.compose.ui.a_2.r0, composerImpl)
            composerImpl.U(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.p()
            val factory = g_2.b
            val content = androidx.compose.ui.layout.m_2.n(modifier)
            // Computed once and reused for the second column, not re-read.
            val validApplier = composerImpl.a is androidx.compose.runtime.c_2
            if (!validApplier) {
                n_2.F()
            }
            composerImpl.X()
            // When O is set, the node is built from the factory; otherwise i0() is called.
            if (composerImpl.O) {
                composerImpl.o(factory)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy = g_2.g
            n_2.U(setMeasurePolicy, composerImpl, measurePolicy)
            val setLocalMap = g_2.f
            n_2.U(setLocalMap, composerImpl, localMap)
            val setCompositeKeyHash = g_2.j
            // The hash is written on first creation, or when K() no longer matches the value read
            // above.
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                ComposerHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            content.c(l0_2(composerImpl), composerImpl, 0)
            composerImpl.U(2058660585)
            val textColor = AppColors.textColor
            T0_2.b(
                "Default Member",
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
                x(textColor, y3_2.b(15), v_2.X, null, 0L, 0L, 16777208),
                composerImpl,
                6,
                0,
                65534
            )
            // Sets a 10f gap between the label and the number line.
            androidx.compose.foundation.layout.m_2.c(composerImpl, U.b(modifier, 10f))
            val preferences = SmartApp.preferences
            // Kept nullable so the number line below can be left out when preferences are missing
            // or have no key.
            val str: String? = if (preferences != null && preferences.contains("PHONE_NUMBER_KEY")) {
                preferences.getString("PHONE_NUMBER_KEY", null)
            } else {
                null
            }
            // Keep this U(142721936) call outside the if, so it runs whether or not a number is
            // stored.
            composerImpl.U(142721936)
            if (str != null) {
                // For example, a stored "12345" is shown as "12345 (You)", indented 15f on the
                // leading side.
                T0_2.b(
                    "$str (You)",
                    androidx.compose.foundation.layout.m_2.q(
                        modifier,
                        15f,
                        0.0f,
                        0.0f,
                        0.0f,
                        14
                    ),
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
                    x(textColor, y3_2.b(15), v_2.M, null, 0L, 0L, 16777208),
                    composerImpl,
                    48,
                    0,
                    65532
                )
            }
            // This ends the first column; the second column must start after it.
            ComposerHelpers.endGroups(composerImpl, false, false, true, false)
            composerImpl.t(false)
            // Second Column: additional members header
            val start = androidx.compose.ui.a_2.s0
            composerImpl.U(-483455358)
            val measurePolicy2 = o_2.a(androidx.compose.foundation.layout.f_2.c, start, composerImpl)
            composerImpl.U(-1323940314)
            val compositeKeyHash2 = composerImpl.P
            val localMap2 = composerImpl.p()
            val content2 = androidx.compose.ui.layout.m_2.n(modifier)
            // Uses the applier check made for the first column, and the same factory below.
            if (!validApplier) {
                n_2.F()
            }
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.o(factory)
            } else {
                composerImpl.i0()
            }
            n_2.U(setMeasurePolicy, composerImpl, measurePolicy2)
            n_2.U(setLocalMap, composerImpl, localMap2)
            // Uses the same rule as the first column, applied to this column's own hash.
            if (composerImpl.O || composerImpl.K() != compositeKeyHash2) {
                ComposerHelpers.applyCompositeKeyHash(compositeKeyHash2, composerImpl, compositeKeyHash2, setCompositeKeyHash)
            }
            ComposerHelpers.composeContent(0, content2, l0_2(composerImpl), composerImpl, 2058660585)
            // The section header is followed by a 5f gap.
            ViewGroupKt.SectionHeader("ADDITIONAL MEMBERS", composerImpl, 6)
            androidx.compose.foundation.layout.m_2.c(composerImpl, U.b(modifier, 5f))
            // These four t(...) calls end this item after the second column's content. Adding
            // content to the second column means it has to go before them.
            composerImpl.t(false)
            composerImpl.t(true)
            composerImpl.t(false)
            composerImpl.t(false)
        }
    }
}
