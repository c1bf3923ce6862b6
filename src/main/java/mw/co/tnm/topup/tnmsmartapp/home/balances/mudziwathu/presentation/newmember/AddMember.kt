/*
 * Event that carries the entered PIN, code, phone number and role code for adding a member.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

data class AddMember(
    val pin: String,
    val code: String?,
    val msisdn: String,
    val memberRoleCpsCode: String,
) : NewMemberAction
