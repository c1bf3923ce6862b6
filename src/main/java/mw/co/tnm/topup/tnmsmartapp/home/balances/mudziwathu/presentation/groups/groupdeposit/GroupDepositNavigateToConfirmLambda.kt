/*
 * Navigates the given controller to the "confirm-deposit" route; GroupDepositValidateLambda hands
 * it to ValidateTransaction.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

import androidx.navigation.NavHostController

class GroupDepositNavigateToConfirmLambda(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.navigate("confirm-deposit")
    }
}
