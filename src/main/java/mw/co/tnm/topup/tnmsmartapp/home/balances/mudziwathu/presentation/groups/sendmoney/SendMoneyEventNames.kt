package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

// The send-money events under the names the transfer screens send them by.
typealias UpdatePin = SetPin
typealias UpdateDestination = SetDestination
typealias UpdateAmount = SetAmount

// Dismissing the error clears it.
val DismissError: SendMoneyEvent = SendMoneyAction.First
