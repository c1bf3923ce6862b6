/*
 * Describes one card option as three JSON strings; fees stays text, so any arithmetic on it must
 * parse it first.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

 @Keep
data class CardType(
    @SerializedName("fees")
    val fees: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String
)
