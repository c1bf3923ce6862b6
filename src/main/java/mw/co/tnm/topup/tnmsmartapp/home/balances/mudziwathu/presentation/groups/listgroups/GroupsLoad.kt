/*
 * Sends two events in a fixed order, first GetGroups and then GetGroupRoles, and uses an empty pin
 * when none is given.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups

internal suspend fun loadGroups(
    events : (ListGroupsItem)->Unit,
    pin : String?
){
    events(
        GetGroups(
            pin = pin ?: ""
        )
    )
    events(
        GetGroupRoles(
            pin = pin ?: ""
        )
    )

}
