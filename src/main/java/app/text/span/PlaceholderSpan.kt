package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * A [ReplacementSpan] that does not render anything.
 */
internal class PlaceholderSpan : ReplacementSpan() {
    /**
     * Width of this placeholder. It's set in [getSize] method and returned as the size of this span.
     */
    var width: Int = 0
        get() {
            // Reading before getSize has run throws instead of returning the default 0.
            if (!laidOut) {
                throw IllegalStateException("PlaceholderSpan is not laid out yet.")
            }
            return field
        }
        private set

    /**
     * Ascent of this placeholder. It's set in [getSize] method.
     */
    var ascent: Int = 0
        get() {
            if (!laidOut) {
                throw IllegalStateException("PlaceholderSpan is not laid out yet.")
            }
            return field
        }
        private set

    /**
     * Measured FontMetrics of this placeholder. It's set in [getSize] method.
     */
    lateinit var fontMetrics: Paint.FontMetricsInt
        private set

    /**
     * Indicates this placeholder has been laid out.
     */
    private var laidOut: Boolean = false

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        // Set before the metrics check, so the getters work from here on.
        laidOut = true
        paint.textSize
        fontMetrics = paint.fontMetricsInt

        // Initial value for width and ascent.
        width = 0f.ceilToInt()
        ascent = 0f.ceilToInt()

        fontMetrics.let {
            // Descent at or above ascent would mean a line height of zero or less.
            if (it.descent <= it.ascent) {
                throw IllegalArgumentException(
                    "Invalid fontMetrics: line height can not be negative."
                )
            }
        }

        // fm may be null when only the width is requested; otherwise it takes the paint's metrics.
        if (fm != null) {
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.leading = fontMetrics.leading

            // With ascent 0, an fm.ascent of -20 stays; only a positive fm.ascent is raised to 0.
            if (fm.ascent > -ascent) {
                // Extend the ascent to fit the placeholder.
                fm.ascent = -ascent
            }

            // Top and bottom are widened so they never sit inside ascent and descent.
            fm.top = min(fontMetrics.top, fm.ascent)
            fm.bottom = max(fontMetrics.bottom, fm.descent)
        }

        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // no-op
    }
}

private fun Float.ceilToInt() = ceil(this).toInt()
