package mw.co.tnm.topup.tnmsmartapp.data.models.accounts

import X5.b_2
import androidx.annotation.Keep

/**
 * A plain class, not data: equality compares instances, not fields.
 */
@Keep
 class ManagedBy(
    @field:b_2("id")
    val id: Int,
    @field:b_2("msisdn")
    val msisdn: String,
    @field:b_2("name")
    val name: String,
    @field:b_2("user_id")
    val userId: Int,
    @field:b_2("user")
    val user: User
)
