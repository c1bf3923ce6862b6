package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.viewgroup

import androidx.annotation.Keep
import X5.b_2

/**
 * Unlike MemberRole, neither field has a default, so callers must supply both.
 */
@Keep
data class GroupRole(
    @b_2("cps_code")
    val cpsCode: String,
    val name: String
)
