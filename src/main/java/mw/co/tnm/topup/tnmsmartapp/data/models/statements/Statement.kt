/*
 * Describes one statement row as Gson reads it, with display text plus a link and colour values,
 * all kept as Strings.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.statements

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class Statement(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("details")
    val details: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("bg_color")
    val bgColor: String,
    @SerializedName("text_color")
    val textColor: String
)
