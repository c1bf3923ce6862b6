package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupState

/**
 * A composable function that renders the members already added so that a role can be chosen
 * for each of them.
 *
 * @param state An instance of class [RegisterGroupState] that represents the state of the application's
 * registration screen. It's used to provide up-to-date information about the current registration state.
 * @param event the event triggered by user action.
 *
 */
@Composable
internal fun AddMemberRole(
    /**
     *
     * An instance of class [RegisterGroupState] that represents the state of the application's
     * registration screen. It's used to provide up-to-date information about the current registration state.
     */
    state: RegisterGroupState,

    focusManager: FocusManager,

    /**
     * An instance of function [CreateGroupEvent] that represents an event that occurred in the
     * registration group feature. It's used to respond to user interactions and update the state accordingly.
     */
    event: (CreateGroupEvent) -> Unit,

    navHostController: NavHostController?
) {
    val context = LocalContext.current

    // Placed before the list so the reset is issued on the screen's first composition, whatever
    // the list shows.
    AddMemberRoleResetEffect(event = event)

    // The start edge gets both offsets: 5dp outer padding plus 15dp content padding gives 20dp,
    // while the other edges get 15dp.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 5.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            ),
        contentPadding = PaddingValues(15.dp),
        content = MemberListContent(
            state = state,
            context = context,
            event = event,
            navHostController = navHostController
        )
    )
}
