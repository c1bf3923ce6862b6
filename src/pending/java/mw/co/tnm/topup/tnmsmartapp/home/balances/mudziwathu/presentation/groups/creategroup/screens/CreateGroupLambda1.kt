/*
 * Passes a SwipeRefreshState and a trigger distance to d_2.a, coloured from fields a and n of the
 * B_2 value the composer returns for D_2.a. Change flags for each argument are merged into dirty
 * before the skip check.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.material3.B_2
import androidx.compose.material3.D_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.d_2

object CreateGroupLambda1 :
    Function4<SwipeRefreshState, Dp, i_2, Int, Unit> {
    override fun invoke(
        swipeState: SwipeRefreshState,
        refreshTrigger: Dp,
        composer: i_2,
        changed: Int
    ) {
        val triggerDistance = refreshTrigger.value
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if ((composer as m_2).g(swipeState)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if ((composer as m_2).d(triggerDistance)) 0x20 else 0x10
        }
        // Example: with changed = 0x80 and both g and d returning false, dirty becomes 2 | 0x80 |
        // 0x10 = 146, and 146 and 731 = 146, so B() then decides whether only P() runs.
        if ((dirty and 731) == 146 && (composer as m_2).B()) {
            (composer as m_2).P()
        } else {
            val colorScheme = D_2.a
            val composerImpl = composer as m_2
            val containerColor = (composerImpl.m(colorScheme) as B_2).a
            // Only the flag groups for swipeState (0xe) and triggerDistance (0x70) are forwarded;
            // with dirty = 146 that gives 2 or 16 = 18.
            d_2.a(
                swipeState,
                triggerDistance,
                null,
                false,
                false,
                false,
                (composerImpl.m(colorScheme) as B_2).n,
                containerColor,
                null,
                0.0f,
                false,
                0.0f,
                composer,
                (dirty and 0xe) or (dirty and 112),
                0,
                3900
            )
        }
    }
}
