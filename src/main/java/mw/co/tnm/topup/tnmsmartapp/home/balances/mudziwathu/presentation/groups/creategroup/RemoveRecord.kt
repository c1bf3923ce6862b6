/*
 * Create-group event that carries the MemberRecord for the remove request named by the class.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup

import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup.MemberRecord

data class RemoveRecord(val memberRecord: MemberRecord) : CreateGroupEvent
