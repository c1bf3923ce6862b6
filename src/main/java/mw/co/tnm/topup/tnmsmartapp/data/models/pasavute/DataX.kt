/*
 * A data entry decoded from JSON into the data list of Bands: code, get, pay and validity, all as
 * text.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.pasavute

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DataX(
    @SerializedName("cbs_code")
    val cbsCode: String,
    @SerializedName("get")
    val `get`: String,
    @SerializedName("pay")
    val pay: String,
    @SerializedName("validity")
    val validity: String
)
