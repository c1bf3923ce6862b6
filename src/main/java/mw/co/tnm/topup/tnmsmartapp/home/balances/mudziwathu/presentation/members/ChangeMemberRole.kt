/*
 * Request to move one member, by msisdn, from oldRole to newRole.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members

data class ChangeMemberRole(
    val oldRole: String,
    val newRole: String,
    val code: String,
    val pin: String,
    val msisdn: String
) : MemberOption
