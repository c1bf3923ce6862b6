/*
 * One associated account entry as Gson reads it from the associated_accounts array, with ids as
 * ints and timestamps left as raw strings.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.accounts

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Its fields match PhoneNumber one for one, yet the two types are distinct, and instances of one
 * never equal instances of the other.
 */
@Keep
data class AssAccounts(
    @field:SerializedName("created_at")
    val createdAt: String,
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("msisdn")
    val msisdn: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("updated_at")
    val updatedAt: String,
    @field:SerializedName("user_id")
    val userId: Int
)
