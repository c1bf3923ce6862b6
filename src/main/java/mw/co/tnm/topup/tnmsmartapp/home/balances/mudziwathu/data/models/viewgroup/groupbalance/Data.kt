/*
 * Carries a group balance as two non-null strings, balance and balance_raw.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.viewgroup.groupbalance

import androidx.annotation.Keep

@Keep
data class Data(
    val balance: String,
    val balance_raw: String
)
