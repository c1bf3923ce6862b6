/*
 * Top-level Gson model of the notifications reply: message text, the Notification list, and errors
 * and trace lists with untyped elements.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.notifications

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NotificationsResponse(
    @field:SerializedName("errors")
    val errors: List<Any>,
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("notifications")
    val notifications: List<Notification>,
    @field:SerializedName("trace")
    val trace: List<Any>
)
