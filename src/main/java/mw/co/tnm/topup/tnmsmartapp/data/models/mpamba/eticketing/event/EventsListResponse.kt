/*
 * Gson body of an events-list reply: the "data" array fills eventsData with EventData entries,
 * next to errors, message and trace.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EventsListResponse(
    @SerializedName("data")
    val eventsData: List<EventData>,
    val errors: List<String>,
    val message: String,
    val trace: List<String>
)
