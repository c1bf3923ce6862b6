/*
 * Pairs the decoded Airtime and Internet lists; unlike in Bands, neither list has a default.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.pasavute

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("airtime")
    val airtime: List<Airtime>,
    @SerializedName("data")
    val `data`: List<Internet>
)
