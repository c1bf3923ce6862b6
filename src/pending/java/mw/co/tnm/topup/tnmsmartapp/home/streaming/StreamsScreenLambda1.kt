/*
 * Compose lambda taking a swipe state, a trigger value, a composer and a change mask; it works out
 * which input changed, then skips or calls d_2.a.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

import androidx.compose.material3.B_2
import androidx.compose.material3.D_2
import androidx.compose.runtime.B0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import com.google.accompanist.swiperefresh.d_2
import com.google.accompanist.swiperefresh.h
import kotlin.jvm.functions.Function4
import u0.e_2

internal class StreamsScreenLambda1 : Function4<h, e_2, i_2, Int, Unit> {
    override operator fun invoke(swipeState: h, trigger: e_2, composer: i_2, changed: Int) {
        val triggerDistance = trigger.a
        // Bits 1-3 of the changed mask belong to the swipe state, bits 4-6 to the trigger distance.
        var dirty = changed
        // A zero slot means the caller passed no change info, so g(swipeState) decides: true sets
        // 4, false sets 2.
        if (changed and 0xe == 0) {
            dirty = (if ((composer as m_2).g(swipeState)) 4 else 2) or changed
        }
        if (changed and 0x70 == 0) {
            dirty = dirty or (if ((composer as m_2).d(triggerDistance)) 32 else 16)
        }
        // 0x2db keeps the status bits of each 3-bit slot, and 146 means every slot reads
        // unchanged. Example: changed 0, g true, d false gives dirty 20; 20 and 0x2db is 16, not
        // 146, so the else branch runs and passes 20 on.
        if (dirty and 0x2db == 146 && (composer as m_2).B()) {
            (composer as m_2).P()
        } else {
            val colorSchemeLocal: B0_2 = D_2.a
            val composerImpl = composer as m_2
            val contentColor = (composerImpl.m(colorSchemeLocal) as B_2).a
            d_2.a(
                swipeState,
                triggerDistance,
                null,
                false,
                false,
                false,
                (composerImpl.m(colorSchemeLocal) as B_2).n,
                contentColor,
                null,
                0f,
                false,
                0f,
                composer,
                dirty and 0xe or (dirty and 0x70),
                0,
                3900
            )
        }
    }

    companion object {
        /**
         * One shared instance is enough because the lambda holds no state.
         */
        @JvmField
        val INSTANCE = StreamsScreenLambda1()
    }
}
