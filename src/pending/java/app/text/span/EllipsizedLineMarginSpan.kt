/*
 * Leading-margin span that reserves no margin. When the last line of a layout is ellipsized, it
 * instead shifts the canvas right by a width summed from two Z2_2 measurements of that line.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import com.google.android.gms.internal.mlkit_vision_common.Z2_2

class EllipsizedLineMarginSpan : LeadingMarginSpan {
	override fun drawLeadingMargin(
			c: Canvas?,
			p: Paint?,
			x: Int,
			dir: Int,
			top: Int,
			baseline: Int,
			bottom: Int,
			text: CharSequence,
			start: Int,
			end: Int,
			first: Boolean,
			layout: Layout?
	): Unit {
		// Without a layout or a paint nothing can be measured, so the line is drawn unshifted.
		layout ?: return
		p ?: return

		val line = layout.getLineForOffset(start)
		if (line != layout.lineCount - 1) return // Not the last line.
		if (layout.getEllipsisCount(line) <= 0) return // Not ellipsized.

		val width = Z2_2.a(layout, line, p) + Z2_2.b(layout, line, p)
		if (width != 0f) {
			c!!.translate(width, 0f)
		}
	}

	/**
	 * With zero margin, the span moves text only through the canvas translation, not by reserving
	 * space.
	 */
	override fun getLeadingMargin(first: Boolean): Int = 0
}
