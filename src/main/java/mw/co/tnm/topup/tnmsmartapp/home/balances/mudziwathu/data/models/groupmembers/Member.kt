/*
 * Pairs a member's msisdn with the Role type declared in this same package.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmembers

import androidx.annotation.Keep

@Keep
data class Member(
    val msisdn: String,
    val role: Role
)
