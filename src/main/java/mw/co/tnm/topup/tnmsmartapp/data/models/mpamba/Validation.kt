/*
 * Carries the result of the server checking an account and amount, with the fee and product
 * details it returned, each field read by Gson from its JSON key.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * The money values come in mixed types: amount is an Int, while transactionFee and price are
 * Strings. Gson fills the fields without running the Kotlin defaults, so an absent key leaves code
 * at 0 and packageId or remark null.
 */
@Keep
data class Validation(
    @SerializedName("account_name")
    val accountName: String,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("package_id")
    val packageId: Int? = null,
    @SerializedName("transaction_fee")
    val transactionFee: String,
    @SerializedName("months")
    val months: String,
    @SerializedName("reference")
    val reference: String,
    @SerializedName("addon")
    val addon: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("view_type")
    val viewType: String,
    @SerializedName("description")
    val description: String,
    /** The validation's status (200: the account and amount are valid) and the server's remark. */
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("remark")
    val remark: String? = null
)
