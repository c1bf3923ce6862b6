/*
 * Describes one session; with no @SerializedName, each snake_case property name is itself the key
 * it is read from.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.sessions

import androidx.annotation.Keep

@Keep
data class Session(
    val active_msisdn: String,
    val created_at: String,
    val created_using: String,
    val device: String,
    val last_used_at: String,
    val os: String,
    val session_id: Int,
    val token_id: Int
)
