/*
 * Gson-mapped pairing of a nested Subscriber object with the login_token string from the same
 * JSON.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Verification(
    @SerializedName("subscriber")
    val subscriber: Subscriber,
    @SerializedName("login_token")
    val loginToken: String
)
