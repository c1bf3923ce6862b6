/*
 * Adapts LiveStreamingIcon to a no-argument composable lambda.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * liveColor and idleColor are passed on as activeColor and inactiveColor.
 */
internal fun LiveStreamingIconLambda(
    modifier: Modifier,
    isLive: Boolean,
    liveColor: Color,
    idleColor: Color
): @Composable () -> Unit = {
    LiveStreamingIcon(modifier = modifier, isLive = isLive, activeColor = liveColor, inactiveColor = idleColor)
}
