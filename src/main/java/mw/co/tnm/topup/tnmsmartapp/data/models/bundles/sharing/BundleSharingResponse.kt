/*
 * Holds a parsed bundle-sharing reply: its data payload, a message, and untyped errors and trace
 * lists.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.bundles.sharing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BundleSharingResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("trace")
    val trace: List<Any>
)
