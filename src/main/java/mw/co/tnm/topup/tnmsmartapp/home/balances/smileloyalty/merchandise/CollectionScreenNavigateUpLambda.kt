/*
 * Function object that, each time it is invoked, calls navigateUp on the held navigation
 * controller.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import androidx.navigation.NavHostController

internal class CollectionScreenNavigateUpLambda(
    private val navHostController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navHostController.navigateUp()
    }
}
