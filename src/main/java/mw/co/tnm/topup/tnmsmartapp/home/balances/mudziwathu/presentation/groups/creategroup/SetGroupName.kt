/*
 * Create-group event that carries the group name string as entered.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup

data class SetGroupName(val groupName: String) : CreateGroupEvent
