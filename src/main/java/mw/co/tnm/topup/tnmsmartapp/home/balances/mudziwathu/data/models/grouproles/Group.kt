/*
 * Gson model of a group: its code, name, the roles it offers and one member role.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.grouproles

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the snake_case JSON keys to these camelCase properties.
 */
@Keep
data class Group(
    val code: String,
    @SerializedName("group_roles")
    val groupRoles: List<GroupRole>,
    @SerializedName("member_role")
    val memberRole: MemberRole,
    val name: String
)
