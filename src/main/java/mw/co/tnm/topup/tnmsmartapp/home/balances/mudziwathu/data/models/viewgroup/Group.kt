/*
 * Holds one group's code and name, the roles it offers, and the member's own role, each defaulting
 * to empty.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.viewgroup

import androidx.annotation.Keep

@Keep
data class Group(
    val code: String = "",
    val group_roles: List<GroupRole> = listOf(),
    val member_role: MemberRole = MemberRole(),
    val name: String = ""
)
