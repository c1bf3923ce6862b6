/*
 * Indicator lambda for a swipe-refresh layout. It builds dirty flags for the swipe state and the
 * offset, skips drawing when those flags allow it, and otherwise draws the accompanist indicator.
 * The indicator is colored with two values read from the current color scheme.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

import androidx.compose.material3.B_2
import androidx.compose.material3.D_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.unit.Dp

import com.google.accompanist.swiperefresh.SwipeRefreshState

internal object SwipeRefreshIndicatorLambda :
    Function4<SwipeRefreshState, Dp, Composer?, Int, Unit> {
    override fun invoke(
        swipeState: SwipeRefreshState,
        offset: Dp,
        composer: Composer?,
        changed: Int,
    ) {
        val offsetValue = offset.value
        var dirty = changed
        // When bits 1–3 of changed are clear, the swipe state slot is filled in: 4 if
        // g(swipeState) is true, else 2.
        if ((changed and 0xe) == 0) {
            dirty = (if ((composer as ComposerImpl).g(swipeState)) 4 else 2) or changed
        }
        // In the same way, bits 4–6 for the offset become 32 if d(offsetValue) is true, else 16.
        if ((changed and 0x70) == 0) {
            dirty = dirty or if ((composer as ComposerImpl).d(offsetValue)) 32 else 16
        }
        // 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 means only bits 1, 4 and 7. Example:
        // changed 0 with both checks false gives dirty 18, so the indicator is drawn. Bit 7 can
        // only come from the caller's changed.
        if ((dirty and 0x2db) == 146 && (composer as ComposerImpl).B()) {
            (composer as ComposerImpl).P()
        } else {
            val colorScheme = D_2.a
            val composerImpl = composer as ComposerImpl
            // a of the scheme value is used as contentColor, and its n is passed just before it.
            val contentColor = (composerImpl.m(colorScheme) as B_2).a
            // Only the swipe state and offset flag bits, dirty and 0xe or dirty and 0x70, are
            // forwarded to the indicator.
            com.google.accompanist.swiperefresh.d_2.a(
                swipeState,
                offsetValue,
                null,
                false,
                false,
                false,
                (composerImpl.m(colorScheme) as B_2).n,
                contentColor,
                null,
                0f,
                false,
                0f,
                composer,
                (dirty and 0xe) or (dirty and 0x70),
                0,
                3900
            )
        }
    }
}
