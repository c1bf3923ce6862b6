/*
 * Holds the group code, pin and member msisdn for a member deletion.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members

data class DeleteGroupMember(
    val code: String,
    val pin: String,
    val msisdn: String
) : MemberOption
