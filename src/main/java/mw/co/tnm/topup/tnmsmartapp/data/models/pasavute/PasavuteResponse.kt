/*
 * Reads the same "bands" key as NewPasavuteResponse, but Gson fills it into a Data object rather
 * than Bands.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.pasavute

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PasavuteResponse(
    @SerializedName("bands")
    val bands: Data,
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("trace")
    val trace: List<Any>
)
