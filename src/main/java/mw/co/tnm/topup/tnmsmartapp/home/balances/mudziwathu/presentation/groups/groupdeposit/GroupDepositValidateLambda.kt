/*
 * Proceed action for the deposit form that sends a ValidateTransaction with the PIN, group code
 * and amount, together with a callback that navigates to the confirm-deposit route.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

import androidx.navigation.NavHostController

class GroupDepositValidateLambda(
    private val event: (GroupDepositEvent) -> Unit,
    private val state: GroupDepositState,
    private val groupCode: String,
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        event(ValidateTransaction(state.mpambaPin, groupCode, state.amount,
            GroupDepositNavigateToConfirmLambda(navHostController)))
    }
}
