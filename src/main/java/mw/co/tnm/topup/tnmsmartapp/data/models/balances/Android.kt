/*
 * Gson-mapped expire, min and warning values, all kept as JSON strings with no parsing here.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Android(
    @SerializedName("expire")
    val expire: String,
    @SerializedName("min")
    val min: String,
    @SerializedName("warning")
    val warning: String
)
