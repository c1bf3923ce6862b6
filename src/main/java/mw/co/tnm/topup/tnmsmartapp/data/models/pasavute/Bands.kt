/*
 * Groups airtime, data, sms and voice entries from JSON into four lists.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.pasavute

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and absent keys stay
 * empty lists.
 */
@Keep
data class Bands(
    @SerializedName("airtime")
    val airtime: List<AirtimeX> = emptyList(),
    @SerializedName("data")
    val `data`: List<DataX> = emptyList(),
    @SerializedName("sms")
    val sms: List<Sm> = emptyList(),
    @SerializedName("voice")
    val voice: List<Voice> = emptyList()
)
