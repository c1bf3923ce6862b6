/*
 * Decodes one loan record from JSON; the borrowed amount and the dates stay as unparsed strings.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.pasavute

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Loan(
    @SerializedName("borrowed")
    val borrowed: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("due")
    val due: String,
    @SerializedName("type")
    val type: String
)
