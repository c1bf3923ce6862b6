/*
 * Event asking the send-money flow to switch to the given screen.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

data class Goto(
    val screen: Screen
) : SendMoneyEvent
