package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.card

import androidx.annotation.Keep
import serialization.JsonName

 /**
  * errors and trace are List<Any>, so elements need casting before use.
  */
 @Keep
data class DebitCardResponse(
    @JsonName("data")
    val data: Data,
    @JsonName("errors")
    val errors: List<Any>,
    @JsonName("message")
    val message: String,
    @JsonName("trace")
    val trace: List<Any>
)
