/*
 * Event requesting a transfer, carrying a callback supplied by the screen.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

data class SendMoney(
    val onSendAction: () -> Unit
) : SendMoneyEvent
