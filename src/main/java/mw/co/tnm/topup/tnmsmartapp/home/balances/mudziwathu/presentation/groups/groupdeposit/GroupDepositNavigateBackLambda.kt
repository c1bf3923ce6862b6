/*
 * Back handler for the group deposit flow that pops one level through navigateUp on the given
 * controller.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

import androidx.navigation.NavHostController

class GroupDepositNavigateBackLambda(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.navigateUp()
    }
}
