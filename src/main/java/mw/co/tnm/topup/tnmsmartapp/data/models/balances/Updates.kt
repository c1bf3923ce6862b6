/*
 * Groups the Gson-decoded update details for android and ios, with ios read into Io.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Updates(
    @SerializedName("android")
    val android: Android,
    @SerializedName("ios")
    val ios: Io
)
