/*
 * Holds expire, min and warning values that Gson reads as plain strings, unparsed.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Io(
    @SerializedName("expire") val expire: String,
    @SerializedName("min") val min: String,
    @SerializedName("warning") val warning: String
)
