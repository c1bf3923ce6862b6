/*
 * Event whose pin is stored only if at most four characters long.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

data class SetPin(
    val mpambaPin: String
) : GroupDepositEvent
