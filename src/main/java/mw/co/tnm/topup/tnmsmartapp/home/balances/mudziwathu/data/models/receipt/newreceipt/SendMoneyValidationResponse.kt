/*
 * Wraps a validation reply: its Data block, a message, and untyped errors and trace lists.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.receipt.newreceipt

import androidx.annotation.Keep

@Keep
data class SendMoneyValidationResponse(
    val data: Data,
    val errors: List<Any>,
    val message: String,
    val trace: List<Any>
)
