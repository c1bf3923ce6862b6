/*
 * A role's numeric id and its name, both kept intact by @Keep.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup

import androidx.annotation.Keep

@Keep
data class GroupRole(
    val id: Int,
    val name: String
)
