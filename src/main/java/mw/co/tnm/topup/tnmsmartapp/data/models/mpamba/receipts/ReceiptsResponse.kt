/*
 * Wraps a Gson-decoded list of receipts with a message, plus errors and trace lists whose elements
 * stay untyped as Any.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.receipts

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ReceiptsResponse(
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("receipts")
    val receipts: List<Receipt>,
    @SerializedName("trace")
    val trace: List<Any>
)
