/*
 * Wraps a NavHostController as a no-argument callback that calls navigateUp once on each invoke.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit

import androidx.navigation.NavHostController

internal class NavigateUpAction(
    private val navHostController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navHostController.navigateUp();
    }
}
