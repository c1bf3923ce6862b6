/*
 * Holds one transaction receipt as Gson reads it from JSON, where snake_case keys are mapped to
 * camelCase fields by @SerializedName. Fees come twice, once as a preformatted string and once as
 * a raw nullable Double.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.receipt

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor. Gson can then
 * leave any absent key at its default, such as an empty string, 0 or 0.0.
 */
@Keep
data class MudziwathuReceipt(

    val account: String = "",
    @SerializedName("account_name") val accountName: String ="",
    val amount: Int = 0,
    @SerializedName("source_account") val sourceAccount: String = "",
    @SerializedName("source_account_name") val sourceAccountName: String = "",
    @SerializedName("destination_account") val destinationAccount: String = "",
    @SerializedName("destination_account_name") val destinationAccountName: String = "",
    @SerializedName("app_trans_id") val appTransId: String = "",
    @SerializedName("cashout_fee") val cashOutFee: String = "",
    @SerializedName("cashout_fee_raw") val cashOutFeeRaw: Double? = 0.0,
    @SerializedName("committed_at") val committedAt: String = "",
    @SerializedName("created_at") val createdAt: String = "",
    val date: String = "",
    val description: String = "",
    val id: Int = 0,
    val msisdn: String = "",
    val price: String = "",
    val request: String = "",
    val token: String = "",
    @SerializedName("transaction_fee") val transactionFee: String = "",
    @SerializedName("transaction_fee_raw") val transactionFeeRaw: Double? = 0.0,
    @SerializedName("transaction_id") val transactionId: String = "",
    @SerializedName("updated_at") val updatedAt: String = ""
)
