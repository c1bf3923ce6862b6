/*
 * Describes one role; @SerializedName binds the JSON keys cps_code, created_at and updated_at to
 * camelCase properties, while id and name bind by their own names.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmemberroles

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class Role(
    @SerializedName("cps_code")
    val cpsCode: String,
    @SerializedName("created_at")
    val createdAt: String,
    val id: Int,
    val name: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
