package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup.MemberRecord
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupState

/**
 * A composable function that renders the list of group member roles shown inside a member's role dropdown.
 *
 * @param state An instance of class [RegisterGroupState] that represents the state of the application's
 * registration screen. It's used to provide up-to-date information about the current registration state.
 * @param memberRecord An instance of class [MemberRecord] that contains information about the
 * group member, his or her name and role.
 * @param event the event triggered by user action.
 */
@Composable
internal fun roleSectionContent(
    /**
     *
     * An instance of class [RegisterGroupState] that represents the state of the application's
     * registration screen. It's used to provide up-to-date information about the current registration state.
     */
    state: RegisterGroupState,

    memberRecord: MemberRecord,

    /**
     * An instance of function [CreateGroupEvent] that represents an event that occurred in the
     * registration group feature. It's used to respond to user interactions and update the state accordingly.
     */
    event: (CreateGroupEvent) -> Unit
) {
    // A fixed 200dp height gives this vertical list bounded constraints. It sits inside another
    // vertically scrolling LazyColumn, and an unbounded nested one of the same direction fails at
    // measure time. Shadow and background use the same shape, square on top and 5dp-rounded below,
    // so the fill matches the clipped outline. The 10dp padding comes after background, so it
    // falls inside the coloured area.
    LazyColumn(
        modifier = Modifier
            .height(200.dp)
            .fillMaxWidth()
            .shadow(
                elevation = 2.dp,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 5.dp,
                    bottomStart = 5.dp
                ),
                clip = true
            )
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 5.dp,
                    bottomStart = 5.dp
                )
            )
            .padding(vertical = 10.dp),
        content = RolesLazyColumnContent(
            state = state,
            event = event,
            memberRecord = memberRecord
        )
    )
}
