package mw.co.tnm.topup.tnmsmartapp.data.models.notifications

import serialization.Json
import androidx.annotation.Keep

/**
 * errors and trace are untyped lists; only notifications maps to typed items.
 */
@Keep
data class NotificationsResponse(
    @field:Json("errors")
    val errors: List<Any>,
    @field:Json("message")
    val message: String,
    @field:Json("notifications")
    val notifications: List<Notification>,
    @field:Json("trace")
    val trace: List<Any>
)
