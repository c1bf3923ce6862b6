package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup.MemberRecord
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.ToggleExpanded

/**
 * Click handler that toggles the role dropdown of a group member.
 *
 * @property memberRecord An instance of class [MemberRecord] that contains information about the
 * group member, his or her name and role.
 * @property event the event triggered by user action.
 */
internal class ToggleExpandedClick(
    private val event: (CreateGroupEvent) -> Unit,
    private val memberRecord: MemberRecord
) : () -> Unit {
    /**
     * A new ToggleExpanded is sent on every click. Whether the dropdown opens or closes is decided
     * by whoever handles the event from memberRecord.expanded.
     */
    override fun invoke() {
        event.invoke(ToggleExpanded(memberRecord = memberRecord))
    }

}
