/*
 * Create-group event that pairs a MemberRecord with a role's display text and its id, both as
 * strings.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup

import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup.MemberRecord

data class SetRole(
    val memberRecord: MemberRecord,
    val role: String,
    val roleId: String
) : CreateGroupEvent
