/*
 * Gson fills every field from JSON as a string, including the limits and usage percentage, so
 * callers convert before arithmetic.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Plain class: equality is by reference.
 */
@Keep
class Plan(
    @field:SerializedName("credit_limit")
    val creditLimit: String,
    @field:SerializedName("bill_limit")
    val billLimit: String,
    @field:SerializedName("current_usage")
    val currentUsage: String,
    @field:SerializedName("current_balance")
    val currentBalance: String,
    @field:SerializedName("usage_percentage")
    val usagePercentage: String,
    @field:SerializedName("color")
    val color: String
)
