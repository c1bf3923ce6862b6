/*
 * Smaller role carrying only name and cps_code (bound to cpsCode), separate from the fuller Role
 * in groupmemberroles.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmembers

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class Role(
    @SerializedName("cps_code")
    val cpsCode: String,
    val name: String
)
