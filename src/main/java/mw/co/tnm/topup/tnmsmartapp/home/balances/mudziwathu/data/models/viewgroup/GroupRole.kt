/*
 * Pairs a role name with its code, read from the JSON key cps_code.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.viewgroup

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GroupRole(
    @SerializedName("cps_code")
    val cpsCode: String,
    val name: String
)
