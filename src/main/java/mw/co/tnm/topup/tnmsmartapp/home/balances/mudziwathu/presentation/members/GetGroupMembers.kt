/*
 * Request to load a group's members, identified by group code and pin.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members

data class GetGroupMembers(val code: String, val pin: String) : MemberOption
