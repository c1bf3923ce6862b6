/*
 * Gson model of one notification record, holding the nested Data payload; timestamps stay raw
 * strings and readAt is typed Any.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.notifications

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Notification(
    @field:SerializedName("created_at")
    val createdAt: String,
    @field:SerializedName("data")
    val data: Data,
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("notifiable_id")
    val notifiableId: String,
    @field:SerializedName("notifiable_type")
    val notifiableType: String,
    @field:SerializedName("read_at")
    val readAt: Any,
    @field:SerializedName("type")
    val type: String,
    @field:SerializedName("updated_at")
    val updatedAt: String
)
