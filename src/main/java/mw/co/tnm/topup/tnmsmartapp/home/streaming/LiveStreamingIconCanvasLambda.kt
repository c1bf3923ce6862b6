package mw.co.tnm.topup.tnmsmartapp.home.streaming

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Draws a circle whose radius follows the animated scale
 */
internal fun LiveStreamingIconCanvasLambda(color: Color, scale: State<Float>): DrawScope.() -> Unit = {
    drawCircle(color, 10.dp.toPx() * scale.value)
}
