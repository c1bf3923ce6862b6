/*
 * Holds one SMS balance entry decoded by Gson, with every field, percentage included, kept as a
 * string.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SMS(
    @SerializedName("color")
    val color: String,
    @SerializedName("percentage")
    val percentage: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: String
)
