/*
 * Event that starts a balance lookup using the stored pin value.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

data class GetMpambaBalance(
    val pin: String
) : GroupDepositEvent
