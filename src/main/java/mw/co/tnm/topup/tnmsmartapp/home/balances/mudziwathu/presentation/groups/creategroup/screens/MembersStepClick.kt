/*
 * Turns a CreateGroupAction handler into a click lambda that dispatches MembersStep on every call,
 * so it fits wherever a () -> Unit is expected.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupAction

internal class MembersStepClick(private val event: (CreateGroupAction) -> Unit) : () -> Unit {
  override fun invoke() {
    event.invoke(CreateGroupAction.MembersStep)
  }
}
