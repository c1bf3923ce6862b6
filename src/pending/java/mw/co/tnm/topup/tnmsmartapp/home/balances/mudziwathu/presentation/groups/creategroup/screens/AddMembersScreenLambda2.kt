/*
 * Draws the ic_arrow_back drawable tinted with AppColors.highlight through V.b, unless the
 * change-flags check below sends control to P() instead.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.material3.V
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import com.google.android.gms.internal.mlkit_vision_common.U2_2
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

object AddMembersScreenLambda2 : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, changed: Int) {
        // With changed = 2 the masked value is 2, so the result of the composer's B() alone
        // decides between calling P() and drawing.
        if ((changed and 0xb) == 2 && (composer as m_2).B()) {
            (composer as m_2).P()

        } else {
            val image = U2_2.a(R.drawable.ic_arrow_back, composer)
            val tint = AppColors.highlight
            V.b(image, null, null, tint, composer, 0xC38, 0x4)

        }
    }

}
