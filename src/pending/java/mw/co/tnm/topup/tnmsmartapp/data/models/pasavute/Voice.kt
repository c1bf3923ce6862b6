package mw.co.tnm.topup.tnmsmartapp.data.models.pasavute

import json.JsonField
import androidx.annotation.Keep

/**
 * Fields and JSON keys match Sm exactly, yet it is a distinct type that is not assignable to Sm.
 */
@Keep
data class Voice(
    @JsonField("cbs_code")
    val cbsCode: String,
    @JsonField("get")
    val get: String,
    @JsonField("pay")
    val pay: String,
    @JsonField("validity")
    val validity: String
)
