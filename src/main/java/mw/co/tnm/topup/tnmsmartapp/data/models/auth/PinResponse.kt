package mw.co.tnm.topup.tnmsmartapp.data.models.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Answer to login and authenticate; auth is the code PinViewModel posts to its screen.
 */
@Keep
data class PinResponse(
    @SerializedName("auth")
    val auth: Int,
    @SerializedName("message")
    val message: String
)
