/*
 * Event carrying a chosen transfer destination as a string.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

data class SetDestination(val destination: String): SendMoneyEvent
