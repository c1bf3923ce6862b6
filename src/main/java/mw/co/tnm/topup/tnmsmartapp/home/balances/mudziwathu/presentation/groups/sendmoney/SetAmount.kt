/*
 * Event carrying a new transfer amount as entered text.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

data class SetAmount(val amount: String): SendMoneyEvent
