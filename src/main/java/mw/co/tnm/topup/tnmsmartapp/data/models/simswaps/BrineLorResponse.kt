/*
 * Wraps the reply: Gson fills simSwaps from the "data" key, beside errors, message and trace.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.simswaps

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BrineLorResponse(
    @SerializedName("data") val simSwaps: List<BrineLor>,
    val errors: List<String>,
    val message: String,
    val trace: List<String>
)
