/*
 * Gson body of an event-categories reply: the "data" array becomes eventCategoriesData, next to
 * errors, message and trace.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.eventcategories

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * errors and trace are List<Any>, so Gson keeps each JSON element in a generic form, such as a
 * String or a map.
 */
@Keep
data class EventCategoriesResponse(
    @SerializedName("data")
    val eventCategoriesData: List<EventCategoryData>,
    val errors: List<Any>,
    val message: String,
    val trace: List<Any>
)
