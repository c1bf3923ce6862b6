/*
 * Shared lambda that draws a SwipeRefreshIndicator for the given refresh state and trigger
 * distance, using the current MaterialTheme's background and primary colours.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

internal object ComposableSingletonsSmileMerchandiseScreenLambda1 :
    Function4<SwipeRefreshState, Dp, Composer, Int, Unit> {
    override fun invoke(p1: SwipeRefreshState, p2: Dp, p3: Composer, p4: Int) {
        // The flags start as p4 and gain bits only for arguments whose slots in p4 are still zero.
        var `$dirty` = p4
        // Adds 0x4 if the composer reports that p1 changed, and 0x2 if it did not.
        if ((p4 and 0xe) == 0) `$dirty` =
            `$dirty` or (if (p3.changed(p1)) 0x4 else 0x2)

        if ((p4 and 0x70) == 0) `$dirty` =
            `$dirty` or (if (p3.changed(p2)) 0x20 else 0x10)

        // The indicator is drawn unless the masked flags equal 0x92 while the composer is
        // skipping; in that case only skipToGroupEnd runs.
        if ((`$dirty` and 0x2db) != 0x92 || !p3.skipping)
            SwipeRefreshIndicator(
                state = p1,
                refreshTriggerDistance = p2,
                backgroundColor = MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.primary
            )
        else p3.skipToGroupEnd()
    }
}
