/*
 * Top-level body of the services call. Errors and trace are untyped, so Gson fills them with
 * generic maps, strings or numbers.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ServicesResponse(
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("services")
    val services: Services,
    @SerializedName("trace")
    val trace: List<Any>
)
