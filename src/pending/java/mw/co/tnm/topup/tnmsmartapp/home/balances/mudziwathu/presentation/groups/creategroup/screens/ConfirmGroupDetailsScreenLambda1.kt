package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.foundation.layout.U
import androidx.compose.material3.T0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.l_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.text.font.v_2
import androidx.compose.ui.text.x
import com.google.android.gms.internal.mlkit_vision_common.V2_2
import com.google.android.gms.internal.mlkit_vision_common.y3_2
import compose.ComposerHelpers
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.CommonComponentsKt
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Confirm screen item: a column with the default member heading, stored phone number, fixed role
 * row and divider.
 */
object ConfirmGroupDetailsScreenLambda1 :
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
            val modifier = l_2.b
            val fillModifier = U.a
            // One value sets the column padding, the gap after the heading and the divider
            // spacing, so changing it moves all three.
            val padding = 5f
            val columnModifier = androidx.compose.foundation.layout.m_2.o(fillModifier, 0.0f, padding, 1)
            val composerImpl = composer as m_2
            // Column layout emitted inline
            composerImpl.U(-483455358)
            val measurePolicy = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.f_2.c,
                androidx.compose.ui.a_2.r0,
                composerImpl
            )
            composerImpl.U(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.p()
            val factory = g_2.b
            val content = androidx.compose.ui.layout.m_2.n(columnModifier)
            // n_2.F() runs when the applier field is not a c_2, before the node is created.
            if (composerImpl.a !is androidx.compose.runtime.c_2) {
                n_2.F()
            }
            composerImpl.X()
            // When O is set, the node is built from the factory; otherwise i0() is called.
            if (composerImpl.O) {
                composerImpl.o(factory)
            } else {
                composerImpl.i0()
            }
            n_2.U(g_2.g, composerImpl, measurePolicy)
            n_2.U(g_2.f, composerImpl, localMap)
            val setCompositeKeyHash = g_2.j
            // The hash is written on first creation, or when K() differs from the value captured
            // above.
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                ComposerHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            content.c(l0_2(composerImpl), composerImpl, 0)
            composerImpl.U(2058660585)
            val textColor = AppColors.textColor
            T0_2.b(
                "Default Member (You)",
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
            androidx.compose.foundation.layout.m_2.c(composerImpl, U.b(modifier, padding))
            val phoneNumber = V2_2.a(2131887444, composerImpl)
            val preferences = SmartApp.preferences
            // This is null when preferences are unavailable or lack the key; toString() then turns
            // it into text for the row.
            val parseField = if (preferences != null && preferences.contains("PHONE_NUMBER_KEY"))
                preferences.getString("PHONE_NUMBER_KEY", null) else null
            MemberComponents.memberItem(
                phoneNumber,
                parseField.toString(),
                composerImpl,
                0,
                0
            )
            // The role text is fixed and does not depend on stored data.
            MemberComponents.memberItem("Default Role", "Chairman", composerImpl, 54, 0)
            CommonComponentsKt.mwDivider(
                0.0f, 390, 2, textColor, composerImpl,
                androidx.compose.foundation.layout.m_2.o(modifier, 0.0f, padding, 1)
            )
            // New column content must be emitted before this call.
            ComposerHelpers.endGroups(composerImpl, false, true, false, false)
        }
    }
}
