/*
 * Shared indicator slot for a swipe-refresh layout that draws SwipeRefreshIndicator in the theme's
 * background and primary colors, and skips redrawing when its flags allow.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

object GroupDepositSwipeRefreshIndicatorLambda : (SwipeRefreshState, Dp, Composer, Int) -> Unit {
    override fun invoke(swipeState: SwipeRefreshState, trigger: Dp, `$composer`: Composer, `$changed`: Int) {
        var `$changed` = `$changed`
        // If the swipe-state bits are empty, the composer is asked whether the state changed:
        // 0b0100 marks it changed, 0b0010 unchanged.
        if (`$changed` and 0b1110 == 0) {
            `$changed` = `$changed` or (if (`$composer`.changed(swipeState)) 0b0100 else 0b0010)
        }
        // Same check for trigger, four bits higher: 0b00100000 marks it changed, 0b00010000
        // unchanged.
        if (`$changed` and 0b01110000 == 0) {
            `$changed` = `$changed` or (if (`$composer`.changed(trigger)) 0b00100000 else 0b00010000)
        }
        // Skipping happens only when the masked flags equal 0b0010010010 and the composer is
        // skipping. This needs bit 7 set as well as the unchanged bits for both arguments.
        if (`$changed` and 0b1011011011 != 0b0010010010 || !`$composer`.skipping) {
            SwipeRefreshIndicator(
                state = swipeState,
                refreshTriggerDistance = trigger,
                backgroundColor = MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.primary,
                `$composer` = `$composer`,
                `$changed` = `$changed` and 0b1110 or (`$changed` and 0b01110000)
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
