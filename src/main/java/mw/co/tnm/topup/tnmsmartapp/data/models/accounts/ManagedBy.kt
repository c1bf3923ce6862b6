/*
 * Describes one manager entry from the managed_by array, nesting a User object that Gson also
 * reads.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.accounts

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * As a plain class rather than a data class, it gets no generated equals, hashCode, toString or
 * copy, so two instances are equal only if they are the same object.
 */
@Keep
 class ManagedBy(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("msisdn")
    val msisdn: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("user_id")
    val userId: Int,
    @field:SerializedName("user")
    val user: User
)
