/*
 * Describes one permission by code, name, method and route, with a Pivot; route and updated_at
 * have no default.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.viewgroup

import androidx.annotation.Keep

@Keep
data class Permission(
    val code: String = "",
    val created_at: String = "",
    val id: Int = 0,
    val method: String = "",
    val name: String = "",
    val pivot: Pivot = Pivot(),
    val route: String,
    val updated_at: String
)
