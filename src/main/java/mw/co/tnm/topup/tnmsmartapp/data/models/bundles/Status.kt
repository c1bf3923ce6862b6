/*
 * Carries a status read by Gson: a numeric code, a success flag, a message and an errors list
 * typed only as Any.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.bundles

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Status(
    @SerializedName("code")
    val code: Int,
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
