package mw.co.tnm.topup.tnmsmartapp.data.models.pasavute

import json.JsonField
import androidx.annotation.Keep

/**
 * Success is its own field, and nothing here derives it from the numeric code.
 */
@Keep
data class Status(
    @JsonField("code") val code: Int,
    @JsonField("errors") val errors: List<Any>,
    @JsonField("message") val message: String,
    @JsonField("success") val success: Boolean
)
