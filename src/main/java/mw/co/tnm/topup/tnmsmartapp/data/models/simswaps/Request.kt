/*
 * Holds a request's status plus four nullable timestamps, kept as plain strings.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.simswaps

import androidx.annotation.Keep

@Keep
data class Request(
    val cancelled_at: String?,
    val completed_at: String?,
    val created_at: String?,
    val status: String,
    val ready_at: String?
)
