/*
 * Gson model for a reply listing Band options, along with untyped errors and trace lists and a
 * message.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class KeepNumberResponse(
    @SerializedName("bands")
    val bands: List<Band>,
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("trace")
    val trace: List<Any>
)
