/*
 * Gson model for a reply that carries only an untyped errors list and a message, with no payload.
 */
package mw.co.tnm.topup.tnmsmartapp.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StatusOnlyResponse (
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("message")
    val message: String,
)
