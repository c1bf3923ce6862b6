/*
 * Event asking to validate a transfer from a group to one member's msisdn.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

data class ValidateSendMoneyToGroupMember(
    val pin: String,
    val groupCode: String,
    val msisdn: String,
    val amount: String
): SendMoneyEvent
