/*
 * Captures MenuItem's arguments so MenuItem can be called again with them on whatever composer is
 * passed in.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

private class MenuItemLambda4(
    private val description: String,
    private val icon: Int,
    private val onclick: Function0<Unit>,
    private val changed: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // Recomposes the menu item with the captured arguments
    override fun invoke(composer: Composer, unused: Int) {
        // The incoming Int is ignored; changed gets its lowest bit set, so 4 becomes 5 and 5 stays
        // 5.
        MenuItem(
            description,
            icon,
            onclick,
            composer,
            changed or 1,
            defaultFlags
        )
    }
}
