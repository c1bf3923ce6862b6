/*
 * Carries the details of an mpamba transaction: accounts, amount, description, price, token, id,
 * date, msisdn and fees. Gson maps each field from the snake_case JSON key in its @SerializedName.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Each fee comes in two forms, formatted text and a raw Double, and both forms are nullable, so
 * either may be missing. The token is nullable too. The four source and destination fields default
 * to empty strings, so Kotlin callers may leave them out.
 */
@Keep
data class Data(
    @SerializedName("account")
    val account: String,
    @SerializedName("source_account")
    val sourceAccount: String = "",
    @SerializedName("source_account_name")
    val sourceAccountName: String= "",
    @SerializedName("destination_account")
    val destinationAccount: String = "",
    @SerializedName("destination_account_name")
    val destinationAccountName: String = "",
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("token")
    val token: String?,
    @SerializedName("transaction_id")
    val transactionId: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("transaction_fee")
    val transactionFee: String?,
    @SerializedName("cashout_fee")
    val cashoutFee: String?,
    @SerializedName("transaction_fee_raw")
    val transactionFeeRaw: Double?,
    @SerializedName("cashout_fee_raw")
    val cashoutFeeRaw: Double?
)
