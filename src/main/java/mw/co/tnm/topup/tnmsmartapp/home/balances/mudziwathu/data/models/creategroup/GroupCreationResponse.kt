/*
 * Combines one Data code with a message, per-msisdn Error entries and an untyped trace list.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup

import androidx.annotation.Keep

@Keep
data class GroupCreationResponse(
    val data: Data,
    val errors: List<Error>,
    val message: String,
    val trace: List<Any>
)
