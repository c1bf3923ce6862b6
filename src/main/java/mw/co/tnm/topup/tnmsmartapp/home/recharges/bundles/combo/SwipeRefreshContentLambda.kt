/*
 * Draws the pull-to-refresh indicator for the combo bundles screen. A fixed 100 dp spacer comes
 * first. The indicator then follows the given swipe state and trigger distance, coloured with the
 * Material theme's primary and background colours.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

object SwipeRefreshContentLambda {
    @Composable
    operator fun invoke(
        swipeState: SwipeRefreshState,
        refreshTriggerDistance: Dp
    ) {
        Spacer(modifier = Modifier.height(100.dp))
        SwipeRefreshIndicator(
            state = swipeState,
            refreshTriggerDistance = refreshTriggerDistance,
            contentColor = MaterialTheme.colorScheme.primary,
            backgroundColor = MaterialTheme.colorScheme.background
        )
    }

}
