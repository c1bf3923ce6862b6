/*
 * Recomposition callback that calls NavGraph again with the captured nav controller and pin,
 * passing the saved changed flags with their lowest bit set.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.nav

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

internal class NavGraphRecomposeBlock(
    private val navHostController: NavHostController,
    private val pin: String,
    private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming p1 is ignored, and the forwarded flags always come from the captured changed
     * value.
     */
    override fun invoke(composer: Composer, p1: Int) {
        NavGraph(
            navHostController,
            pin,
            composer,
            changed or 0b1
        )
    }
}
