/*
 * Decodes one airtime entry from JSON for Data's airtime list; the amounts stay as text.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.pasavute

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only usage is an Int, so a non-integer JSON value there fails decoding.
 */
@Keep
data class Airtime(
    @SerializedName("cbs_code")
    val cbsCode: String,
    @SerializedName("get")
    val `get`: String,
    @SerializedName("pay")
    val pay: String,
    @SerializedName("service_fee")
    val serviceFee: String,
    @SerializedName("usage")
    val usage: Int,
    @SerializedName("validity")
    val validity: String
)
