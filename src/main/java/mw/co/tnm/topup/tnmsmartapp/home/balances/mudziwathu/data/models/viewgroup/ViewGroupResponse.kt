/*
 * Wraps a returned Group with a message and untyped error and trace lists.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.viewgroup

import androidx.annotation.Keep

@Keep
data class ViewGroupResponse(
    val errors: List<Any>,
    val group: Group,
    val message: String,
    val trace: List<Any>
)
