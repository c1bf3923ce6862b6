package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup.MemberRecord
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmemberroles.Role
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.SetRole

/**
 * Click handler that assigns [role] to [memberRecord].
 *
 * @param memberRecord An instance of class [MemberRecord] that contains information about the
 * group member, his or her name and role.
 * @param event the event triggered by user action.
 * @param role An instance of class [Role] that contains information about the role, role name and group role
 * cps code.
 */
internal class SetRoleClick(
    private val event: (CreateGroupEvent) -> Unit, private val memberRecord: MemberRecord,
    private val role: Role
) : () -> Unit {
    /**
     * Only the role's name and cpsCode are sent, not the Role itself. The member's displayed role
     * text comes from role (the name), while the cpsCode travels alongside it as roleId.
     */
    override fun invoke() {
        event.invoke(
            SetRole(
                memberRecord = memberRecord,
                role = role.name,
                roleId = role.cpsCode
            )
        )
    }
}
