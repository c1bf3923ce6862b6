/*
 * Holds a stateless four-argument lambda that folds its first two arguments' change state into a
 * dirty mask, then either makes one call with them or calls P to skip.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import androidx.compose.material3.B_2
import androidx.compose.material3.D_2
import androidx.compose.runtime.B0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import com.google.accompanist.swiperefresh.d_2
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal object MerchantPaymentActivityLambda1 : Lambda(4), Function4<com.google.accompanist.swiperefresh.h, u0.e_2, i_2, Int, Unit> {
    override fun invoke(swipeState: com.google.accompanist.swiperefresh.h, refreshTriggerDistance: u0.e_2, composer: i_2, changed: Int) {
        var dirty: Int
        val refreshTriggerDistance2 = refreshTriggerDistance.a
        // Marks each argument as changed or unchanged for the composer.
        if ((changed and 14) == 0) {
            // Mask 14 covers the first argument's bits, and when the caller left them zero, g
            // picks 4 if it returns true and 2 otherwise.
            dirty = (if ((composer as m_2).g(swipeState)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 112) == 0) {
            // Mask 112 does the same for the unwrapped second argument, adding 32 or 16 depending
            // on what d returns.
            dirty = dirty or if ((composer as m_2).d(refreshTriggerDistance2)) 32 else 16
        }
        // 146 is 2 + 16 + 128 within mask 731, so dirty 18 masks to 18 and always draws.
        if ((dirty and 731) != 146 || !(composer as m_2).B()) {
            val colorsLocal: B0_2 = D_2.a
            val contentColor = ((composer as m_2).m(colorsLocal) as B_2).a
            d_2.a(
                swipeState,
                refreshTriggerDistance2,
                null,
                false,
                false,
                false,
                (composer.m(colorsLocal) as B_2).n,
                contentColor,
                null,
                0.0f,
                false,
                0.0f,
                composer,
                (dirty and 14) or (dirty and 112),
                0,
                3900
            )
            return
        }
        (composer as m_2).P()
    }
}
