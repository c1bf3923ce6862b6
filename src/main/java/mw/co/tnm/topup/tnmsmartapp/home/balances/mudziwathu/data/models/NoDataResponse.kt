/*
 * Same shape as GroupListResponse, but with an untyped data list in place of groups.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models

import androidx.annotation.Keep

@Keep
data class NoDataResponse(
    val data: List<Any>,
    val errors: List<Any>,
    val message: String,
    val trace: List<Any>
)
