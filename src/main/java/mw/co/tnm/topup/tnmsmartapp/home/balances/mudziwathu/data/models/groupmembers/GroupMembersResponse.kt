/*
 * Holds the members-list response: the members plus a message and untyped errors and trace lists.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmembers

import androidx.annotation.Keep

@Keep
data class GroupMembersResponse(
    val errors: List<Any>,
    val members: List<Member>,
    val message: String,
    val trace: List<Any>
)
