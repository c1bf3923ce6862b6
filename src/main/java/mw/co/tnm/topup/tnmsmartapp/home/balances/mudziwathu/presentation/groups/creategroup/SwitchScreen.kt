/*
 * Create-group event that carries the target GroupCreationScreens step and the isPreviousButton
 * flag.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup

data class SwitchScreen(
    val screen: GroupCreationScreens,
    val isPreviousButton: Boolean,
) : CreateGroupEvent
