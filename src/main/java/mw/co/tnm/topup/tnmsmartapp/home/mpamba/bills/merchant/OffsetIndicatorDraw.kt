/*
 * Draw callback for a horizontal scan line that follows an animated vertical offset. The offset is
 * read from State on each draw, so the line moves without the callback being rebuilt.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class OffsetIndicatorDraw(private val offsetY: State<Float>) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Line is 1 dp thick. At density 2.0 that is 2 px, so an offset of 100 fills rows 99 to
        // 101.
        val strokeWidth = with(drawScope) { 1.dp.toPx() }
        // Scan line centred on the animated vertical offset
        drawScope.drawRect(
            Color.Red,
            topLeft = Offset(
                0f,
                offsetY.value - (strokeWidth / 2)
            ),
            size = Size(drawScope.size.width, strokeWidth)
        )
    }
}
