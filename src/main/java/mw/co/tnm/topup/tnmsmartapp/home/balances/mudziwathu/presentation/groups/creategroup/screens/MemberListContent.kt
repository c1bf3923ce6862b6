package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupState

/**
 * Builds the screen body in a fixed order: top spacer, header, one entry per member, the navigation button
 * row, then Cancel.
 */
internal class MemberListContent(
    private val state: RegisterGroupState,
    private val context: Context,
    private val event: (CreateGroupEvent) -> Unit,
    private val navHostController: NavHostController?
) : (LazyListScope) -> Unit {
    override operator fun invoke(
        lazyListScope: LazyListScope
    ) {
        // A 15dp gap added as a list item above the first member.
        lazyListScope.item {
            Spacer(modifier = Modifier.height(15.dp))
        }

        // The default member (this user's number, role Chairperson) above the members.
        lazyListScope.item(content = AddMemberRoleScreenLambda1.content)

        // Records are read by position with no key, so removing a record shifts the member rows
        // below it up by one slot.
        val records = state.records

        // With no members, only the spacer, header, button row and Cancel are shown.
        lazyListScope.items(
            count = records.size,
            key = null,
            contentType = MembersIndexedItem(
                contentType = MembersItemKey,
                items = records
            )
        ) { index ->
            MemberLazyItem(
                items = records,
                index = index,
                context = context,
                event = event,
                state = state
            )
        }

        // The buttons are list items, so they scroll with the members rather than staying pinned.
        lazyListScope.item {
            ButtonsRowItem(
                state = state,
                context = context,
                event = event
            )
        }

        lazyListScope.item {
            CancelButtonItem(
                state = state,
                navHostController = navHostController
            )
        }
    }
}
