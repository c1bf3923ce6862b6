/*
 * Pairs a transaction_id with the RequestPayload read from request_payload, nested inside
 * TransactionIdResponse.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TransData(
    @SerializedName("request_payload")
    val requestPayload: RequestPayload,
    @SerializedName("transaction_id")
    val transactionId: String
)
