/*
 * Wraps one recognized text block for a GraphicOverlay. It draws the block's box and its
 * digit-only text, and tests taps against the box. Both draw and contains map the image-space
 * bounds to overlay coordinates with the same translateX and translateY.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.topup

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.hardware.Camera
import com.google.android.gms.vision.text.TextBlock

class TextBlockGraphic(val overlay: GraphicOverlay, val textBlock: TextBlock?) {

    /**
     * All instances share these paints, and the first constructor call creates them.
     */
    companion object {
        var boxPaint: Paint? = null
        var textPaint: Paint? = null
    }

    init {
        if (boxPaint == null) {
            boxPaint = Paint()
            boxPaint!!.color = Color.WHITE
            boxPaint!!.style = Paint.Style.STROKE
            boxPaint!!.strokeWidth = 4.0f
        }

        if (textPaint == null) {
            textPaint = Paint()
            textPaint!!.color = Color.WHITE
            textPaint!!.textSize = 54.0f
        }

        // postInvalidate requests a redraw and may be called from a non-UI thread.
        overlay.postInvalidate()
    }

    fun contains(x: Float, y: Float): Boolean {
        return if (textBlock == null) {
            false
        } else {
            val rect = RectF(textBlock.boundingBox)
            rect.left = translateX(rect.left)
            rect.top = translateY(rect.top)
            rect.right = translateX(rect.right)
            rect.bottom = translateY(rect.bottom)
            // The comparisons are strict, so a tap exactly on an edge misses, and a null block
            // never matches.
            rect.left < x && rect.right > x && rect.top < y && rect.bottom > y
        }
    }

    fun draw(canvas: Canvas?) {
        val block = textBlock ?: return
        val rectF = RectF(block.boundingBox)

        rectF.left = translateX(rectF.left)
        rectF.top = translateY(rectF.top)
        rectF.right = translateX(rectF.right)
        rectF.bottom = translateY(rectF.bottom)
        canvas!!.drawRect(rectF, boxPaint!!)

        val components = block.components

        components.forEach { textElement ->
            val left = translateX(textElement.boundingBox.left.toFloat())
            val bottom = translateY(textElement.boundingBox.bottom.toFloat())
            // Each component is drawn at its own left-bottom corner with non-digit runs replaced,
            // so "Tel 0888" is shown as " 0888".
            canvas.drawText(textElement.value.replace(Regex("[^0-9]+"), " "), left, bottom, textPaint!!)
        }
    }

    private fun translateX(x: Float): Float {
        return if (overlay.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front-camera images are mirrored, so x is flipped: with width 1000 and scale 2, x
            // 100 maps to 800.
            overlay.width - x * overlay.widthScaleFactor
        } else {
            x * overlay.widthScaleFactor
        }
    }

    private fun translateY(y: Float): Float {
        return y * overlay.heightScaleFactor
    }
}
