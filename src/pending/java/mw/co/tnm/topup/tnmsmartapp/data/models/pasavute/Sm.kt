package mw.co.tnm.topup.tnmsmartapp.data.models.pasavute

import json.JsonField
import androidx.annotation.Keep

/**
 * Get, pay and validity arrive as strings and need parsing before any arithmetic or comparison.
 */
@Keep
data class Sm(
    @JsonField("cbs_code")
    val cbsCode: String,
    @JsonField("get")
    val get: String,
    @JsonField("pay")
    val pay: String,
    @JsonField("validity")
    val validity: String
)
