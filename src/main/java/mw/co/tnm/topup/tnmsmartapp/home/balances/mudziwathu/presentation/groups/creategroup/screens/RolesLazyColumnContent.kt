/*
 * Supplies the items of a member's role dropdown: one RoleLazyItem per entry in
 * state.groupMemberRoles, each bound to the same memberRecord and event handler.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.foundation.lazy.LazyListScope
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup.MemberRecord
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupState

internal class RolesLazyColumnContent(
    private val state: RegisterGroupState,
    private val event: (CreateGroupEvent) -> Unit,
    private val memberRecord: MemberRecord
) : (LazyListScope) -> Unit {
    override operator fun invoke(
        lazyListScope: LazyListScope
    ) {
        // With an empty role list no items are emitted, leaving the 200 dp dropdown box empty.
        val groupMemberRoles = state.groupMemberRoles

        // A null key means items are keyed by position, and RolesItemKey gives every role the same
        // null content type.
        lazyListScope.items(
            count = groupMemberRoles.size,
            key = null,
            contentType = RolesIndexedItem(
                contentType = RolesItemKey,
                items = groupMemberRoles
            )
        ) { index ->
            RoleLazyItem(
                items = groupMemberRoles,
                index = index,
                event = event,
                memberRecord = memberRecord
            )
        }

    }
}
