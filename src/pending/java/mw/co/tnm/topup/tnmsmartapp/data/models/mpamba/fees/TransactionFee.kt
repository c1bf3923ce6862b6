package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.fees

import json.JsonName
import androidx.annotation.Keep

/**
 * Holds a list of Fee rows under one id and name. Each Fee also carries its own transactionTypeId.
 */
@Keep
data class TransactionFee(
    @JsonName("created_at")
    val createdAt: String,
    @JsonName("fees")
    val fees: List<Fee>,
    @JsonName("id")
    val id: Int,
    @JsonName("name")
    val name: String,
    @JsonName("order")
    val order: Int,
    @JsonName("updated_at")
    val updatedAt: String
)
