/*
 * Holds one Gson-parsed entry with the same four string fields and JSON keys as Sm: cbs_code, get,
 * pay and validity.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.pasavute

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Voice(
    @SerializedName("cbs_code")
    val cbsCode: String,
    @SerializedName("get")
    val get: String,
    @SerializedName("pay")
    val pay: String,
    @SerializedName("validity")
    val validity: String
)
