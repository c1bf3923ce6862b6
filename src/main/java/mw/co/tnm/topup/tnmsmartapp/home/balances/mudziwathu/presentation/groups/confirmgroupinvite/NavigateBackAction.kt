package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite

import androidx.navigation.NavHostController

/**
 * Wraps the controller as a () -> Unit so it fits back-action parameters such as the top bar's.
 */
class NavigateBackAction(private val navHostController: NavHostController): Function0<Unit>{
    override fun invoke() {
        navHostController.popBackStack()
    }
}
