/*
 * Describes one fee band of a transaction type as Gson reads it from JSON; amounts arrive as
 * strings, both raw (minimum, maximum, fee) and in formatted_ variants for display.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.fees

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Timestamps stay unparsed strings, and nothing here checks that minimum does not exceed maximum.
 */
@Keep
data class Fee(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("fee")
    val fee: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("maximum")
    val maximum: String,
    @SerializedName("minimum")
    val minimum: String,
    @SerializedName("formatted_min")
    val formattedMin: String,
    @SerializedName("formatted_max")
    val formattedMax: String,
    @SerializedName("formatted_fee")
    val formattedFee: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("transaction_type_id")
    val transactionTypeId: Int,
    @SerializedName("updated_at")
    val updatedAt: String
)
