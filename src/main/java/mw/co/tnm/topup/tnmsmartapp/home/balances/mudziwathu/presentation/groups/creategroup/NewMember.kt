/*
 * A member's msisdn and role id. When serialized with Gson, roleId is written under the JSON key
 * "role_id".
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup

import androidx.annotation.Keep

@Keep
data class NewMember(
    val msisdn: String,
    @com.google.gson.annotations.SerializedName("role_id")
    val roleId: String
)
