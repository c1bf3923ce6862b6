/*
 * Bundles a list of Group values with a message and untyped errors and trace lists.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models

import androidx.annotation.Keep

@Keep
data class GroupListResponse(
    val errors: List<Any>,
    val groups: List<Group>,
    val message: String,
    val trace: List<Any>
)
