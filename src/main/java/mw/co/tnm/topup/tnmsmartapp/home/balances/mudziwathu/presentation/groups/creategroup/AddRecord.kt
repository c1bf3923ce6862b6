/*
 * Create-group event that carries one MemberRecord for the add request named by the class.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup

import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup.MemberRecord

data class AddRecord(val memberRecord: MemberRecord) : CreateGroupEvent
