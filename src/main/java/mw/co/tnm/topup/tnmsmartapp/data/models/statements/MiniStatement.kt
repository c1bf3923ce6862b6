/*
 * Describes one mini-statement entry as Gson reads it from JSON, keeping every value as a String,
 * including amounts and both dates.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.statements

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class MiniStatement(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("charge")
    val charge: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("transaction_date")
    val transactionDate: String,
    @SerializedName("transaction_date_raw")
    val transactionDateRaw: String,
    @SerializedName("transaction_type")
    val transactionType: String,
    @SerializedName("trans_id")
    val transId: String
)
