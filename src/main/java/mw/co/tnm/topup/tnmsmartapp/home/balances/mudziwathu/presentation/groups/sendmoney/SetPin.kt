/*
 * Event carrying the PIN entered for the transfer.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

data class SetPin(val pin: String): SendMoneyEvent
