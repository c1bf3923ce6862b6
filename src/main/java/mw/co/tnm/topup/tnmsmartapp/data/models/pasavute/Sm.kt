/*
 * Holds one Gson-parsed entry whose cbs_code, get, pay and validity values all arrive as strings,
 * with no numeric parsing.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.pasavute

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Sm(
    @SerializedName("cbs_code")
    val cbsCode: String,
    @SerializedName("get")
    val get: String,
    @SerializedName("pay")
    val pay: String,
    @SerializedName("validity")
    val validity: String
)
