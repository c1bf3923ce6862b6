/*
 * Click handler object that navigates to the "confirm-group-invite" route and does nothing when
 * the controller is null.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups

import androidx.navigation.NavHostController

internal class JoinGroupClick(
    private val navHostController: NavHostController?,
): ()->Unit{
    override fun invoke() {
            navHostController?.navigate("confirm-group-invite")
    }

}
