/*
 * Draws the icon_delete drawable through g_2.c, passing G_2.y(l_2.b, "Remove") as its third
 * argument. Under the same change-flags check as the other icon lambdas, it calls P() instead of
 * drawing.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.foundation.g_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.l_2
import androidx.compose.ui.platform.G_2
import com.google.android.gms.internal.mlkit_vision_common.U2_2
import mw.co.tnm.topup.tnmsmartapp.R

object AddMembersScreenLambda4 : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as m_2).B()) {
            (composer as m_2).P()
        } else {
            val image = U2_2.a(R.drawable.icon_delete, composer)
            g_2.c(
                image, null, G_2.y(l_2.b,
                    "Remove"), null, null, 0.0f, null, composer, 0x1B8, 120
            )
        }
    }
}
