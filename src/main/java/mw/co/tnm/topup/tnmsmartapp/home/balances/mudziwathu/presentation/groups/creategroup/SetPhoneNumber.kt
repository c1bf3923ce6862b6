/*
 * Create-group event that pairs a MemberRecord with the phone number string entered for it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup

import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup.MemberRecord

data class SetPhoneNumber(
    val memberRecord: MemberRecord,
    val phoneNumber: String
) : CreateGroupEvent
