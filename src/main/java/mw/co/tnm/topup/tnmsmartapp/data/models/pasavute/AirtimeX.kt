/*
 * An airtime entry without usage or validity, decoded from JSON into the airtime list of Bands.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.pasavute

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AirtimeX(
    @SerializedName("cbs_code")
    val cbsCode: String,
    @SerializedName("get")
    val `get`: String,
    @SerializedName("pay")
    val pay: String,
    @SerializedName("service_fee")
    val serviceFee: String
)
