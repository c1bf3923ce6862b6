/*
 * Holds a receipt reply parsed by Gson: a Data payload alongside message text and untyped error
 * and trace lists.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ReceiptResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("trace")
    val trace: List<Any>
)
