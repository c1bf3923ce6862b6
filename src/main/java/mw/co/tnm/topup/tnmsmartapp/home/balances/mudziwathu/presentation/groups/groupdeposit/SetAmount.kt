/*
 * Event whose amount replaces GroupDepositState's amount without any checks.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

data class SetAmount(
    val amount: String
) : GroupDepositEvent
