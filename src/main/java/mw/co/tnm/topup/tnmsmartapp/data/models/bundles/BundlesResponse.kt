/*
 * Gson maps a bundles reply onto this: the Bundles object, a message, and errors and trace lists
 * with untyped items.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.bundles

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class BundlesResponse(
    @SerializedName("bundles")
    val bundles: Bundles,
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("trace")
    val trace: List<Any>
)
