package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit

/**
 * Written from its caller (ConfirmDeposit): what the screen reports for its Confirm button and for
 * the dismissal of its error dialog.
 */
object ConfirmDepositEventObject
