/*
 * Callback that sends a SwitchScreen event for the group members screen to the create-group event
 * sink.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.GroupCreationScreens
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.SwitchScreen

class GroupNameMembersNavLambda(private val event: (CreateGroupEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        // False is always passed as SwitchScreen's second argument.
        event(SwitchScreen(GroupCreationScreens.GROUP_MEMBERS, false))
    }
}
