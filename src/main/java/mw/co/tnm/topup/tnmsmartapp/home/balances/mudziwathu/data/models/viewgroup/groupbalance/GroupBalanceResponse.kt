/*
 * Wraps a Data balance with a message and untyped errors and trace lists.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.viewgroup.groupbalance

import androidx.annotation.Keep

@Keep
data class GroupBalanceResponse(
    val `data`: Data,
    val errors: List<Any>,
    val message: String,
    val trace: List<Any>
)
