/*
 * Holds one receipt decoded from JSON by Gson, each property bound to its snake_case key through
 * @SerializedName. Amount and id are integers, price and fees are strings, and each fee also has a
 * raw Double form.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.receipts

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Receipt(
    @SerializedName("account")
    val account: String,
    @SerializedName("account_name")
    val accountName: String,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("transaction_id")
    val transactionId: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("transaction_fee")
    val transactionFee: String?,
    @SerializedName("cashout_fee")
    val cashoutFee: String?,
    @SerializedName("transaction_fee_raw")
    val transactionFeeRaw: Double?,
    @SerializedName("cashout_fee_raw")
    val cashoutFeeRaw: Double?,
)
