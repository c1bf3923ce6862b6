package mw.co.tnm.topup.tnmsmartapp.data.models.merchant

import json.JsonName
import androidx.annotation.Keep

/**
 * errors and trace are untyped List<Any>, so entries need casting before use.
 */
@Keep
data class MerchantsResponse(
    @JsonName("errors")
    val errors: List<Any>,
    @JsonName("merchants")
    val merchants: List<Merchant>,
    @JsonName("message")
    val message: String,
    @JsonName("trace")
    val trace: List<Any>
)
