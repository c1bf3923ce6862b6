/*
 * Holds a Gson-parsed reply whose "bands" object becomes Bands, with errors, message and trace
 * alongside; errors and trace elements stay untyped.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.pasavute

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NewPasavuteResponse(
    @SerializedName("bands")
    val bands: Bands,
    @SerializedName("errors") val errors: List<Any>,
    @SerializedName("message") val message: String,
    @SerializedName("trace") val trace: List<Any>
)
