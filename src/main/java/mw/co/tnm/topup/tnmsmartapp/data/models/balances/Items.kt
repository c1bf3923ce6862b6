/*
 * Gson fills one balance entry from JSON by the keys in each SerializedName; percentage is read as
 * a number, while value and raw_value stay as text.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Items(
    @field:SerializedName("color")
    val color: String,
    @field:SerializedName("percentage")
    val percentage: Double,
    @field:SerializedName("type")
    val type: String,
    @field:SerializedName("value")
    val value: String,
    @field:SerializedName("raw_value")
    val rawValue: String,
)
