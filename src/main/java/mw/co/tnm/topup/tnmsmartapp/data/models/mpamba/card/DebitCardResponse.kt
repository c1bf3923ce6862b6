/*
 * Wraps a debit card reply: the Data payload under "data", a message, and untyped errors and trace
 * lists.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

 /**
  * Gson can leave a non-null field null when its key is absent.
  */
 @Keep
data class DebitCardResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("trace")
    val trace: List<Any>
)
