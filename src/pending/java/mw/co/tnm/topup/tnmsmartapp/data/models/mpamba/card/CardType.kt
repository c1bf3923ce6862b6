package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.card

import androidx.annotation.Keep
import serialization.JsonName

 /**
  * Fees are held as a String, so parse before any arithmetic.
  */
 @Keep
data class CardType(
    @JsonName("fees")
    val fees: String,
    @JsonName("label")
    val label: String,
    @JsonName("value")
    val value: String
)
