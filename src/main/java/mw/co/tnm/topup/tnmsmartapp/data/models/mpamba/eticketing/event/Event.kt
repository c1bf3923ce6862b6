/*
 * Holds one event's code and name; Gson reads "EventCode" and the key "eventName" as written.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Event(
    @SerializedName("EventCode")
    val eventCode: String,
    val eventName: String
)
