/*
 * Groups one service's events, read by Gson from "ServiceCode", "ServiceName" and an "events"
 * array of Event objects.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EventData(
    @SerializedName("ServiceCode")
    val serviceCode: String,
    @SerializedName("ServiceName")
    val serviceName: String,
    val events: List<Event>
)
