/*
 * Event asking to validate a group-to-group transfer, with the PIN, both group codes and the
 * amount.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

data class ValidateSendMoneyToGroup(
    val pin: String,
    val sourceGroupCode: String,
    val destinationGroupCode: String,
    val amount: String
): SendMoneyEvent
