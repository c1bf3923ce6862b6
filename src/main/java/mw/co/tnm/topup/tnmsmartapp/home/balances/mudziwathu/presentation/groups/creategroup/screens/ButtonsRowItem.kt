package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import android.content.Context
import androidx.compose.runtime.Composable
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.GroupCreationScreens
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupState
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.SwitchScreen

/**
 * A composable function that renders the row of buttons switching between the group creation screens.
 *
 * @param state An instance of class [RegisterGroupState] that represents the state of the application's
 * registration screen. It's used to provide up-to-date information about the current registration state.
 * @param context the current context.
 * @param event the event triggered by user action.
 *
 */
@Composable
internal fun ButtonsRowItem(
    state: RegisterGroupState,
    context: Context,
    event: (CreateGroupEvent) -> Unit
) {
    // Both actions are SwitchScreen events: Previous goes back to GROUP_MEMBERS and Next on to
    // CONFIRM_GROUP.
    ButtonsRow(
        state = state,
        context = context,
        event = event,
        outlinedButtonEvent = SwitchScreen(
            screen = GroupCreationScreens.GROUP_MEMBERS,
            isPreviousButton = true
        ),
        filledButtonEvent = SwitchScreen(
            screen = GroupCreationScreens.CONFIRM_GROUP,
            isPreviousButton = false
        )
    )
}
