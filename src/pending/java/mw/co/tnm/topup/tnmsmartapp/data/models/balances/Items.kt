package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import json.JsonKey
import androidx.annotation.Keep

/**
 * Kept from shrinking; only percentage is numeric, while value and rawValue stay strings.
 */
@Keep
data class Items(
    @field:JsonKey("color")
    val color: String,
    @field:JsonKey("percentage")
    val percentage: Double,
    @field:JsonKey("type")
    val type: String,
    @field:JsonKey("value")
    val value: String,
    @field:JsonKey("raw_value")
    val rawValue: String,
)
