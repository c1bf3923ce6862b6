/*
 * Gson fills this subscriber record from the snake_case keys named below; @Keep protects it from
 * code shrinking.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Subscriber(
    @SerializedName("id_type")
    val idType: String,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("full_name")
    val fullName: String
)
