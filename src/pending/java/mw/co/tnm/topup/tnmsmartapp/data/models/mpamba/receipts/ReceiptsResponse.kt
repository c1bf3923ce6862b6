package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.receipts

import X5.b_2
import androidx.annotation.Keep

/**
 * errors and trace are lists of Any, so callers must cast their elements.
 */
@Keep
data class ReceiptsResponse(
    @b_2("errors")
    val errors: List<Any>,
    @b_2("message")
    val message: String,
    @b_2("receipts")
    val receipts: List<Receipt>,
    @b_2("trace")
    val trace: List<Any>
)
