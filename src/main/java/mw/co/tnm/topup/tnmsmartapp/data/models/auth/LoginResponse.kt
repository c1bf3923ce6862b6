package mw.co.tnm.topup.tnmsmartapp.data.models.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Answer to createSession: the session the OTP step is tied to.
 */
@Keep
data class LoginResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("session")
    val session: String
)
