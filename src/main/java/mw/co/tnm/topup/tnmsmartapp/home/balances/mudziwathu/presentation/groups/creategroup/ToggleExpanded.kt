/*
 * Create-group event that carries the MemberRecord whose expanded state is to be toggled.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup

import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup.MemberRecord

data class ToggleExpanded(val memberRecord: MemberRecord) : CreateGroupEvent
