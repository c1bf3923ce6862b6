/*
 * Create-group event that carries the pin string to send with a member-roles request.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup

data class GetGroupMemberRoles(val pin: String) : CreateGroupEvent
