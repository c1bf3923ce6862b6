/*
 * Event whose code, amount and onSendAction go to SendMoneyCollector.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

data class SendMoney(
    val pin: String,
    val code: String,
    val amount: String,
    val onSendAction: () -> Unit
) : GroupDepositEvent
