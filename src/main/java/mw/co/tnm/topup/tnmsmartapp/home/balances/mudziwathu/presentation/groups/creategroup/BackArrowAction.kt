/*
 * Create-group event that carries a navigateUp callback, so its handler can leave the screen
 * without holding a navigation reference.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup

data class BackArrowAction(
    val navigateUp: () -> Unit
) : CreateGroupEvent
