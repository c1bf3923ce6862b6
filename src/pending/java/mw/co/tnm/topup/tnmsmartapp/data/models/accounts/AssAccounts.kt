package mw.co.tnm.topup.tnmsmartapp.data.models.accounts

import X5.b_2
import androidx.annotation.Keep

/**
 * Kept through shrinking; dates stay raw Strings, and equality compares all six fields.
 */
@Keep
data class AssAccounts(
    @field:b_2("created_at")
    val createdAt: String,
    @field:b_2("id")
    val id: Int,
    @field:b_2("msisdn")
    val msisdn: String,
    @field:b_2("name")
    val name: String,
    @field:b_2("updated_at")
    val updatedAt: String,
    @field:b_2("user_id")
    val userId: Int
)
