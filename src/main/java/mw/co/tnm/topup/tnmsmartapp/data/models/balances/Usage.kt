/*
 * Holds one balance-usage response, which Gson fills by mapping the JSON keys Data, SMS, Voice and
 * plan onto typed fields.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class Usage(
    @SerializedName("Data")
    val `data`: Data,
    @SerializedName("SMS")
    val sMS: SMS,
    @SerializedName("Voice")
    val voice: Voice,
    @SerializedName("plan")
    val plan: Plan
)
