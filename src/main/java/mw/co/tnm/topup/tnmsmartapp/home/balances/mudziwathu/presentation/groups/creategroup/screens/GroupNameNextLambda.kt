/*
 * Callback taking a Boolean that it ignores; each call sends the fixed
 * CreateGroupAction.GroupNameStep event, so the flag never changes what is dispatched.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupAction
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent

class GroupNameNextLambda(private val event: (CreateGroupEvent) -> Unit) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        event(CreateGroupAction.GroupNameStep)
    }
}
