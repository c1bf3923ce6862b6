/*
 * Gson model that wraps TransData under the data key, next to untyped errors, a message and a
 * trace list.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TransactionIdResponse(
    @SerializedName("data")
    val `data`: TransData,
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("trace")
    val trace: List<Any>
)
