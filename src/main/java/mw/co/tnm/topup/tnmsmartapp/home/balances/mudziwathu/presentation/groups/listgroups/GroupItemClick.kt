/*
 * Click handler that opens one group's screen by navigating to a route built from the group's name
 * and code.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups

import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.Group

internal class GroupItemClick(
    private val navHostController: NavHostController?,
    private val group: Group,
): ()->Unit{
    override fun invoke() {
            // Example: name "Savings" and code "A1" give the route "group/Savings/A1"; a null
            // controller makes the call a no-op.
            navHostController?.navigate(
                    route = "group/${group.name}/${group.code}"
            )
    }

}
