/*
 * Top-level reply of the fees request: Gson binds transaction_fees to TransactionFee entries, each
 * nesting its Fee bands, beside errors, message and trace; TransactionFees names that bare list.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.fees

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class TransactionFeesResponse(
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("trace")
    val trace: List<Any>,
    @SerializedName("transaction_fees")
    val transactionFees: List<TransactionFee>
)

/**
 * The fee table as FeesViewModel publishes it.
 */
typealias TransactionFees = List<TransactionFee>
