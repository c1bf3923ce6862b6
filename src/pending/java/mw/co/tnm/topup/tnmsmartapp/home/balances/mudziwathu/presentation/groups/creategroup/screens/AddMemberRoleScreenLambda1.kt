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
import com.google.android.gms.internal.mlkit_vision_common.V2_2
import com.google.android.gms.internal.mlkit_vision_common.y3_2
import compose.ComposerHelpers
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.CommonComponentsKt
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Lazy list item: a column with the default member heading, the stored phone number, a fixed role
 * row and a divider.
 */
object AddMemberRoleScreenLambda1 :
    Function3<androidx.compose.foundation.lazy.b_2, i_2, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.foundation.lazy.b_2,
        composer: i_2,
        changed: Int
    ) {
        // The body is skipped only when the masked change bits equal 16 and B() returns true;
        // otherwise everything below is emitted.
        if ((changed and 0x51) == 16 && (composer as m_2).B()) {
            (composer as m_2).P()
        } else {
            val modifier = l_2.b
            val fillModifier = U.a
            val composerImpl = composer as m_2
            // Column layout emitted inline
            composerImpl.U(-483455358)
            val measurePolicy = o_2.a(androidx.compose.foundation.layout.f_2.c, androidx.compose.ui.a_2.r0, composerImpl)
            composerImpl.U(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.p()
            val factory = g_2.b
            val content = androidx.compose.ui.layout.m_2.n(fillModifier)
            // n_2.F() runs when the applier field is not a c_2, before any node is created.
            if (composerImpl.a !is androidx.compose.runtime.c_2) {
                n_2.F()
            }
            composerImpl.X()
            // When O is set, the node is built from the factory; otherwise i0() is called instead.
            if (composerImpl.O) {
                composerImpl.o(factory)
            } else {
                composerImpl.i0()
            }
            n_2.U(g_2.g, composerImpl, measurePolicy)
            n_2.U(g_2.f, composerImpl, localMap)
            val setCompositeKeyHash = g_2.j
            // The key hash is written on first creation, or when K() differs from the hash read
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
            val phoneNumber = V2_2.a(2131887444, composerImpl)
            val preferences = SmartApp.preferences
            // The preference is read only when preferences are non-null and contain the key;
            // otherwise the value is null before toString() runs.
            val str = (if (preferences != null && preferences.contains("PHONE_NUMBER_KEY"))
                preferences.getString("PHONE_NUMBER_KEY", null) else null).toString()
            MemberComponents.memberItem(phoneNumber, str, composerImpl, 0, 0)
            // The role text is fixed and does not depend on stored data.
            MemberComponents.memberItem("Default Role", "Chairperson", composerImpl, 54, 0)
            CommonComponentsKt.mwDivider(
                0.5f, 438, 0, textColor, composerImpl,
                androidx.compose.foundation.layout.m_2.o(modifier, 0.0f, 10f, 1)
            )
            // New content for this column must be emitted before this call, which follows the
            // U(...) calls made above.
            ComposerHelpers.endGroups(composerImpl, false, true, false, false)
        }
    }
}
