package mw.co.tnm.topup.tnmsmartapp.home.recharges.topup

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * View laid over the OCR camera preview. It holds one [TextBlockGraphic] per text block the
 * recognizer found and draws them; [graphics] is only read or changed while holding [lock].
 * The scale factors map preview coordinates to view coordinates, and [facing] says whether the
 * preview comes from the front camera (mirrored) or the back one.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val lock = Any()
    val graphics = ArrayList<TextBlockGraphic>()
    var widthScaleFactor = 1.0f
    var heightScaleFactor = 1.0f
    var facing = 0

    fun clear() {
        synchronized(lock) {
            graphics.clear()
        }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) {
            for (graphic in graphics) {
                graphic.draw(canvas)
            }
        }
    }
}
