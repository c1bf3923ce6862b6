/*
 * Holds one code string, separate from the same-named Data class one package up.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup

import androidx.annotation.Keep

@Keep
data class Data(
    val code: String
)
