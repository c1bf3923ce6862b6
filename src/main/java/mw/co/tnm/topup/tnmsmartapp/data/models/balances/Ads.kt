/*
 * Gson-mapped adverts: image strings and a last_updated value, kept as the raw JSON strings.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Ads(
    @SerializedName("images")
    val images: List<String>,
    @SerializedName("last_updated")
    val lastUpdated: String
)
