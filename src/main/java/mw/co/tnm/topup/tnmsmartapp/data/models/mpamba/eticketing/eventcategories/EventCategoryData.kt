/*
 * Describes one ticket category of an event, with its price and owner, as Gson reads it from
 * PascalCase JSON keys.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.eventcategories

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EventCategoryData(
    @SerializedName("CategoryCode")
    val categoryCode: String,
    @SerializedName("CategoryName")
    val categoryName: String,
    @SerializedName("EventCode")
    val eventCode: String,
    @SerializedName("OwnerCode")
    val ownerCode: String,
    @SerializedName("Price")
    val price: Int,
    @SerializedName("PriceCode")
    val priceCode: String
)
