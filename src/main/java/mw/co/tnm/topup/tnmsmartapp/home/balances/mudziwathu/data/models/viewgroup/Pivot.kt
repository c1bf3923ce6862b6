/*
 * Links a permission id to a role id, both defaulting to zero.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.viewgroup

import androidx.annotation.Keep

@Keep
data class Pivot(
    val group_permission_id: Int = 0,
    val group_role_id: Int = 0
)
