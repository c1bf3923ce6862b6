package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import json.JsonKey
import androidx.annotation.Keep

/**
 * A plain class, not data, so equality compares identity; all amounts are strings.
 */
@Keep
class OtherBalances(
    @field:JsonKey("opening_balance")
    val openingBalance: String,
    @field:JsonKey("current_month_balance")
    val currentMonthBalance: String,
    @field:JsonKey("outstanding_balance")
    val outstandingBalance: String
)
