/*
 * Keeps CircleWithText's label, size, select callback and flags so the composable can be called
 * again later with whatever Composer is supplied.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import androidx.compose.runtime.Composer
import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.SelectedSize

internal class CircleWithTextContentLambda(
    private val label: String,
    private val size: SelectedSize,
    private val onSelect: () -> Unit,
    private val `$changed`: Int,
    private val `$defaultBits`: Int
) : Function2<Composer, Int, Unit> {
    /**
     * p2 is ignored; the stored change flags are passed on with their lowest bit set, and the
     * default bits are passed on as they are.
     */
    override fun invoke(p1: Composer, p2: Int) = CircleWithText(label, size, onSelect, p1,
        `$changed` or 0x1, `$defaultBits`)
}
