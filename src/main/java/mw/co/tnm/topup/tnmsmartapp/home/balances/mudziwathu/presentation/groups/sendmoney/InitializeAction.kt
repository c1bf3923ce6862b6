/*
 * Event that starts the flow with a code, a transfer kind and a PIN.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

data class Initialize(
    val code: String,
    val isMemberTransfer: Boolean,
    val pin: String
) : SendMoneyEvent
