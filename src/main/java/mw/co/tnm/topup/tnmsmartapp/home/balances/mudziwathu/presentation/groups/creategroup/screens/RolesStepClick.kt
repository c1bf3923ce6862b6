/*
 * Dispatches CreateGroupAction.RolesStep to the supplied handler on every call; it has the same
 * shape as MembersStepClick.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupAction

internal class RolesStepClick(private val event: (CreateGroupAction) -> Unit) : () -> Unit {
  override fun invoke() {
    event.invoke(CreateGroupAction.RolesStep)
  }
}
