package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import json.JsonKey
import androidx.annotation.Keep

/**
 * A plain class, so equals compares identity; limits, usage and usagePercentage arrive as strings,
 * not numbers.
 */
@Keep
class Plan(
    @field:JsonKey("credit_limit")
    val creditLimit: String,
    @field:JsonKey("bill_limit")
    val billLimit: String,
    @field:JsonKey("current_usage")
    val currentUsage: String,
    @field:JsonKey("current_balance")
    val currentBalance: String,
    @field:JsonKey("usage_percentage")
    val usagePercentage: String,
    @field:JsonKey("color")
    val color: String
)
