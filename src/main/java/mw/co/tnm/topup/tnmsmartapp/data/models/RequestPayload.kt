/*
 * Every field has a default, so RequestPayload() needs no arguments. The middle field reads the
 * JSON key "/api/me2u".
 */
package mw.co.tnm.topup.tnmsmartapp.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestPayload(
    @SerializedName("amount")
    val amount: String = "",
    @SerializedName("/api/me2u")
    val apime2u: Any = "",
    @SerializedName("msisdn")
    val msisdn: String = ""
)
