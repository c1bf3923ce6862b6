/*
 * Gson parses a balance reply into this; errors and trace are List<Any>, so their elements arrive
 * as generic maps, strings or numbers.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BalanceResponse(
    @SerializedName("errors") val errors: List<Any>,
    @SerializedName("message") val message: String,
    @SerializedName("subscriber") val subscriber: Subscriber,
    @SerializedName("trace") val trace: List<Any>
)
