/*
 * Pairs a group's code with its name as one immutable value.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models

import androidx.annotation.Keep

@Keep
data class Group(
    val code: String,
    val name: String
)
