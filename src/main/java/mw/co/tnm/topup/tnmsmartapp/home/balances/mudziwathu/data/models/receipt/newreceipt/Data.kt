/*
 * Models the data block of a send-money validation reply. Gson fills it by reflection:
 * @SerializedName maps snake_case JSON keys, and the other properties are matched by their own
 * names.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.receipt.newreceipt

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    val account: String,
    @SerializedName("account_name")
    val accountName: String,
    val amount: Int,
    @SerializedName("cashout_fee")
    val cashOutFee: String,
    @SerializedName("cashout_fee_raw")
    val cashOutFeeRaw: Int,
    val code: String,
    val description: String,
    @SerializedName("destination_account")
    val destinationAccount: String,
    @SerializedName("destination_account_name")
    val destinationAccountName: String,
    val price: String,
    @SerializedName("source_account")
    val sourceAccount: String,
    @SerializedName("source_account_name")
    val sourceAccountName: String,
    @SerializedName("third_party_data")
    val thirdPartyData: Any,
    @SerializedName("trans_id")
    val transId: String,
    @SerializedName("transaction_fee")
    val transactionFee: String,
    @SerializedName("transaction_fee_raw")
    val transactionFeeRaw: Int
)
