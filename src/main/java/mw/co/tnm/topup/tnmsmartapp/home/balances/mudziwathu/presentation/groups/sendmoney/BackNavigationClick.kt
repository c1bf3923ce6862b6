package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import androidx.navigation.NavHostController

internal class BackNavigationClick(
    navHostController: NavHostController
) : () -> Unit {
    private val navHostController = navHostController

    /**
     * Each invoke makes exactly one call on the held controller.
     */
    override fun invoke() {
        navHostController.popBackStack()
    }
}
