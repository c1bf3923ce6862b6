package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.fees

import json.JsonName
import androidx.annotation.Keep

/**
 * fee, minimum and maximum are Strings, not numbers, so parse them before comparing or summing.
 * The formatted_ fields are separate display strings.
 */
@Keep
data class Fee(
    @JsonName("created_at")
    val createdAt: String,
    @JsonName("fee")
    val fee: String,
    @JsonName("id")
    val id: Int,
    @JsonName("maximum")
    val maximum: String,
    @JsonName("minimum")
    val minimum: String,
    @JsonName("formatted_min")
    val formattedMin: String,
    @JsonName("formatted_max")
    val formattedMax: String,
    @JsonName("formatted_fee")
    val formattedFee: String,
    @JsonName("order")
    val order: Int,
    @JsonName("transaction_type_id")
    val transactionTypeId: Int,
    @JsonName("updated_at")
    val updatedAt: String
)
