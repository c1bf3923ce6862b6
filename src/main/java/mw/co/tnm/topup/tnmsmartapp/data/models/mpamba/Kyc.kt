/*
 * Holds the account name, amount, product id, fees, price, reference, description and a
 * cashout-fee flag, mapped by Gson from JSON keys.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * The property fullName is read from the key account_name, so the annotation must stay if either
 * name changes. Every field is non-null and has no default.
 */
@Keep
data class Kyc(
    @SerializedName("account_name")
    val fullName: String,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("transaction_fee")
    val transactionFee: String,
    @SerializedName("reference")
    val reference: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("cashout_fee")
    val cashoutFee: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("with_cashout_fee")
    val withCashoutFee: Boolean

)
