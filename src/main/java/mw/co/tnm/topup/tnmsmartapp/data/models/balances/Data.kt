/*
 * Pairs a list of items with a total kept as text rather than a number.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("items") val items: List<Items>,
    @SerializedName("total") val total: String
)
