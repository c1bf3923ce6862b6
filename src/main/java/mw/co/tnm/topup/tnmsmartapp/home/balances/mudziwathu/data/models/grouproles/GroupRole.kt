/*
 * One role that a group offers, identified by a string id and a name.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.grouproles

import androidx.annotation.Keep

@Keep
data class GroupRole(
    val id: String,
    val name: String
)
