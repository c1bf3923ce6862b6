/*
 * Holds a member's id, role and changeable phone number, without MemberRecord's extra fields.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup

import androidx.annotation.Keep

@Keep
data class NewMember(
    val id: Int,
    var phoneNumber: String,
    val role: String
)
