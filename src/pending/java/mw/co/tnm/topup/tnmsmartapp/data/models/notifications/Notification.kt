package mw.co.tnm.topup.tnmsmartapp.data.models.notifications

import serialization.Json
import androidx.annotation.Keep

/**
 * Timestamps stay raw strings and readAt is Any, so sorting or read checks must parse or
 * type-check first.
 */
@Keep
data class Notification(
    @field:Json("created_at")
    val createdAt: String,
    @field:Json("data")
    val data: Data,
    @field:Json("id")
    val id: String,
    @field:Json("notifiable_id")
    val notifiableId: String,
    @field:Json("notifiable_type")
    val notifiableType: String,
    @field:Json("read_at")
    val readAt: Any,
    @field:Json("type")
    val type: String,
    @field:Json("updated_at")
    val updatedAt: String
)
