/*
 * A role held within a group; unlike GroupRole, its id is an Int.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.grouproles

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The timestamps are kept as raw strings, and permissions stay an untyped list.
 */
@Keep
data class MemberRole(
    @SerializedName("cps_code")
    val cpsCode: String,
    @SerializedName("created_at")
    val createdAt: String,
    val id: Int,
    val name: String,
    val permissions: List<Any>,
    @SerializedName("updated_at")
    val updatedAt: String
)
