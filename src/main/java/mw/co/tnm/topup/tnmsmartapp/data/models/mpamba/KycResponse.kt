/*
 * Holds a KYC reply parsed by Gson: the Kyc record, message text, and untyped error and trace
 * lists.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class KycResponse(
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("kyc")
    val kyc: Kyc,
    @SerializedName("message")
    val message: String,
    @SerializedName("trace")
    val trace: List<Any>
)
