/*
 * Pops the current destination off the navigation back stack each time it is invoked.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

import androidx.navigation.NavHostController

class NavigateBackAction(private val navHostController: NavHostController): () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
