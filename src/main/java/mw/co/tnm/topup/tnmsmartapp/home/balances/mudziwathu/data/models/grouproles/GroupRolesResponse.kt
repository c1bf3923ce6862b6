/*
 * Top-level reply wrapping one group with a message; the errors and trace stay untyped lists.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.grouproles

import androidx.annotation.Keep

@Keep
data class GroupRolesResponse(
    val errors: List<Any>,
    val group: Group,
    val message: String,
    val trace: List<Any>
)
