/*
 * Sends a GetGroupMemberRoles event carrying the PIN, read from state when the function is called.
 * The function is suspend but does not suspend itself, because the handler it calls is an ordinary
 * function.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.runtime.State
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.GetGroupMemberRoles

internal suspend fun fetchGroupMemberRoles(
  event : (CreateGroupEvent) -> Unit,
  pin: State<String>,
) =
  event.invoke(GetGroupMemberRoles(pin.value))
