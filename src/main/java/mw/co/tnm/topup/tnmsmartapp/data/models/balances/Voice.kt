/*
 * Maps the Voice usage entry from JSON, and keeps all four fields, percentage included, as raw
 * strings.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class Voice(
    @SerializedName("color")
    val color: String,
    @SerializedName("percentage")
    val percentage: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: String
)
