/*
 * Holds SectionHeading's text, painter, color and flags so the heading can be rerun on a composer
 * supplied at call time.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda

private class SectionHeadingLambda(
    private val text: String,
    private val icon: Painter,
    private val color: Long,
    private val changed: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // Recomposes the heading with the captured arguments
    override fun invoke(composer: Composer, unused: Int) {
        // The second invoke argument is dropped; the stored changed is sent with its lowest bit
        // set, so 2 becomes 3.
        SectionHeading(
            text,
            icon,
            color,
            composer,
            changed or 1,
            defaultFlags
        )
    }
}
