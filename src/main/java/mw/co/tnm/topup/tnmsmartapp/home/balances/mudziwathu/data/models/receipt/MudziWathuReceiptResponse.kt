/*
 * Wraps one receipt with its message and untyped error and trace lists.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.receipt

import androidx.annotation.Keep

@Keep
data class MudziWathuReceiptResponse(
    val data: MudziwathuReceipt,
    val errors: List<Any>,
    val message: String,
    val trace: List<Any>
)
