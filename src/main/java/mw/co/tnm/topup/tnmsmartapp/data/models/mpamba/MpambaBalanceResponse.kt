/*
 * Holds a balance reply parsed by Gson; the balance arrives as a String, so callers must parse it
 * before doing arithmetic.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class MpambaBalanceResponse(
    @SerializedName("balance")
    val balance: String,
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("trace")
    val trace: List<Any>
)
