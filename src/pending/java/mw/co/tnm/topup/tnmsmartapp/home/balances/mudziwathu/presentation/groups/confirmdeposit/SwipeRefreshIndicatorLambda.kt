/*
 * Draws the swipe-refresh indicator for a SwipeRefreshState through d_2.a, taking two colours from
 * the B_2 value read with D_2.a. The changed flags are merged into dirty, with bits 0xe for the
 * state and bits 0x70 for the trigger distance.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit

import androidx.compose.material3.B_2
import androidx.compose.material3.D_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m_2
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.d_2
import units.DpValue

internal object SwipeRefreshIndicatorLambda : Function4<SwipeRefreshState, DpValue, Composer, Int, Unit> {
    override fun invoke(state: SwipeRefreshState, refreshTriggerDistance: DpValue, composer: Composer, changed: Int) {
        val triggerDistance = refreshTriggerDistance.value;
        var dirty: Int
        // When bits 0xe of changed are 0, the state's slot is filled with 4 if g(state) is true,
        // else 2. For example, changed = 0 with g true gives dirty = 4.
        if ((changed and 0xe) == 0) {
            dirty = (if ((composer as m_2).g(state)) 4 else 2) or changed;
        } else {
            dirty = changed;
        }
        if ((changed and 0x70) == 0) {
            // The distance slot is filled the same way, with 32 or 16, only when bits 0x70 of
            // changed are 0.
            dirty = dirty or if ((composer as m_2).d(triggerDistance)) 32 else 16;
        }
        // 146 is 0x80 + 0x10 + 0x2, so the body is skipped only when those masked bits are set,
        // the other bits under 0x2db are clear, and B returns true.
        if ((dirty and 0x2db) == 146 && (composer as m_2).B()) {
            (composer as m_2).P();
        } else {
            val localColorScheme = D_2.a
            val composerImpl = composer as m_2
            val contentColor = (composerImpl.m(localColorScheme) as B_2).a
            d_2.a(
                state,
                triggerDistance,
                null,
                false,
                false,
                false,
                (composerImpl.m(localColorScheme) as B_2).n,
                contentColor,
                null,
                0.0f,
                false,
                0.0f,
                composer,
                (dirty and 0xe) or (dirty and 0x70),
                0,
                3900
            )
        }
    }
}
