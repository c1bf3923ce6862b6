/*
 * Event whose code, amount and onSuccessAction go to ValidateTransactionCollector.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

data class ValidateTransaction(
    val pin: String,
    val code: String,
    val amount: String,
    val onSuccessAction: () -> Unit
) : GroupDepositEvent
