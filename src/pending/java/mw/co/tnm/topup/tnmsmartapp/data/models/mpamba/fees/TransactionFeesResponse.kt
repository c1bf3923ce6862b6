package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.fees

import json.JsonName
import androidx.annotation.Keep

/**
 * errors and trace are List<Any>, so their element types are never checked when they are read.
 */
@Keep
data class TransactionFeesResponse(
    @JsonName("errors")
    val errors: List<Any>,
    @JsonName("message")
    val message: String,
    @JsonName("trace")
    val trace: List<Any>,
    @JsonName("transaction_fees")
    val transactionFees: List<TransactionFee>
)
