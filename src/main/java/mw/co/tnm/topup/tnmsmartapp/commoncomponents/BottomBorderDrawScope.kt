package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

// Draws the content, then a line of the given color and width along its
// bottom edge.
internal class BottomBorderDrawScope(
    private val width: Float,
    private val color: Color
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        // Content is drawn first so the line is painted on top of it.
        drawScope.drawContent()
        val size = drawScope.size
        // Both ends use the same y value, so the line is horizontal and starts at x 0.
        with(drawScope) {
            drawLine(
                color,
                Offset(0.0f, size.height),
                Offset(size.width, size.height),
                width.dp.toPx()
            )
        }
    }
}
