package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.ui.node.E_2
import com.google.android.gms.internal.mlkit_vision_common.g_2
import e0.f_2
import f0.d_2

// Draws the content, then a line of the given color and width along its
// bottom edge.
internal class BottomBorderDrawScope(
    private val width: Float,
    private val color: Long
) : (E_2) -> Unit {
    override fun invoke(drawScope: E_2) {
        // Content is drawn first so the line is painted on top of it.
        drawScope.b()
        val canvasDrawScope = drawScope.a
        // Both ends use the same y value, so the line is horizontal and starts at x 0.
        d_2.g(
            drawScope,
            color,
            g_2.a(0.0f, f_2.b(canvasDrawScope.e())),
            g_2.a(f_2.d(canvasDrawScope.e()), f_2.b(canvasDrawScope.e())),
            drawScope.v(width),
            2,
            480
        )
    }
}
