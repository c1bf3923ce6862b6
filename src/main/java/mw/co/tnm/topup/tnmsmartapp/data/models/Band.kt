/*
 * One option read from JSON, holding a label, a price kept as text and a whole-number years count.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Band(
    @SerializedName("label")
    val label: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("years")
    val years: Int
)
