/*
 * Holds the roles-list response: the roles plus a message and untyped errors and trace lists.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmemberroles

import androidx.annotation.Keep

@Keep
data class GroupMemberRolesResponse(
    val errors: List<Any>,
    val message: String,
    val roles: List<Role>,
    val trace: List<Any>
)
