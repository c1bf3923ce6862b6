/*
 * Pairs an error text with the msisdn it applies to.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup

import androidx.annotation.Keep

@Keep
data class Error(
    val error: String,
    val msisdn: String
)
