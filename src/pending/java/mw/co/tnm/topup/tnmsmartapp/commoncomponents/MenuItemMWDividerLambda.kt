/*
 * Captures MWDivider's arguments so the divider can be called again later on a supplied composer,
 * with the same thickness, color, modifier and flags.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

private class MenuItemMWDividerLambda(
    private val thickness: Float,
    private val changed: Int,
    private val defaultFlags: Int,
    private val color: Long,
    private val modifier: Modifier
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // Recomposes the divider with the captured arguments
    override fun invoke(composer: Composer, unused: Int) {
        // Arguments keep MWDivider's parameter order, with composer between color and modifier;
        // changed has its lowest bit forced on.
        MWDivider(
            thickness,
            changed or 1,
            defaultFlags,
            color,
            composer,
            modifier
        )
    }
}
