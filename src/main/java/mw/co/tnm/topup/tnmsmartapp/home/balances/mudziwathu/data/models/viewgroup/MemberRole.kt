/*
 * Describes a member's role: its code, name, id, string timestamps and the permissions it carries.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.viewgroup

import androidx.annotation.Keep

@Keep
data class MemberRole(
    val cps_code: String = "",
    val created_at: String = "",
    val id: Int = 0,
    val name: String = "",
    val permissions: List<Permission> = listOf(),
    val updated_at: String = ""
)
