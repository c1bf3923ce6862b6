package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupAction
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent

/**
 * Sends [CreateGroupAction.ResetStep] once when the add member role screen is first composed.
 */
@Composable
internal fun AddMemberRoleResetEffect(
    /**
     * An instance of function [CreateGroupEvent] that represents an event that occurred in the
     * registration group feature. It's used to respond to user interactions and update the state accordingly.
     */
    event: (CreateGroupEvent) -> Unit
) {

    // Keyed on Unit, so the reset runs on first composition only; recomposition does not repeat
    // it, but leaving and re-entering composition sends ResetStep again.
    LaunchedEffect(key1 = Unit) {
        event.invoke(CreateGroupAction.ResetStep)
    }
}
