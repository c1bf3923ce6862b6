package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite

import androidx.navigation.NavHostController

/**
 * Dispatches the event first, then pops the controller's back stack. That order is fixed for every
 * caller.
 */
class ConfirmAndNavigateBackAction(
    private val event: (Any) -> Unit,
    private val navHostController: NavHostController
): Function0<Unit> {
    override fun invoke() {
        event(ConfirmGroupInviteEventObject.Instance)
        navHostController.popBackStack()
    }
}
