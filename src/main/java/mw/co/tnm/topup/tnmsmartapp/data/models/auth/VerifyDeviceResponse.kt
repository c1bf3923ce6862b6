/*
 * Top-level reply to device verification: Gson reads it into Verification and then Subscriber,
 * while errors and trace stay untyped List<Any>.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VerifyDeviceResponse(
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("trace")
    val trace: List<Any>,
    @SerializedName("verification")
    val verification: Verification
)
