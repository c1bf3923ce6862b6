/*
 * Re-invokes SmileMerchandiseScreen with the arguments captured at construction and the composer
 * it is given, ignoring its own second argument.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.SmileMerchandiseState

class SmileMerchandiseScreenUpdate(
    private val navHostController: NavHostController,
    private val state: SmileMerchandiseState,
    private val events: (MerchandiseActionItem) -> Unit,
    private val onBackNavigation: () -> Unit,
    private val changed: Int
) :
    (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The stored changed value is passed with its lowest bit set by or 0x1, so 4 becomes 5 and
        // 5 stays 5.
        SmileMerchandiseScreen(
            navHostController,
            state,
            events,
            onBackNavigation,
            p1,
            changed or 0x1
        )
    }
}
