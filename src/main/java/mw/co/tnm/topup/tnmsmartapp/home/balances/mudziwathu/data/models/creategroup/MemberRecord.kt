/*
 * Describes one member by id, phone number and role, plus an expanded flag, two error messages and
 * a role id.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup

import androidx.annotation.Keep

/**
 * The last four fields default to false or empty, so only id, phoneNumber and role must be given.
 */
@Keep
data class MemberRecord(
    val id: Int,
    var phoneNumber: String,
    val role: String,
    val expanded: Boolean = false,
    val errorMessage: String = "",
    val roleErrorMessage: String = "",
    val roleId: String = ""
)
