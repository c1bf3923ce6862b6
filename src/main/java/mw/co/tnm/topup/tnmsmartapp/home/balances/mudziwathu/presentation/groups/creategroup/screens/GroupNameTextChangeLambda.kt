/*
 * Text-change handler for the group name input that wraps each new string in SetGroupName and
 * forwards it to the create-group event sink.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.SetGroupName

class GroupNameTextChangeLambda(private val event: (CreateGroupEvent) -> Unit) : (String) -> Unit {
    override fun invoke(p1: String) {
        event(SetGroupName(p1))
    }
}
