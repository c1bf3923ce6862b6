/*
 * Gson fills these three balance amounts from JSON as strings, by the keys in each SerializedName.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * A plain class, so equality is by reference.
 */
@Keep
class OtherBalances(
    @field:SerializedName("opening_balance")
    val openingBalance: String,
    @field:SerializedName("current_month_balance")
    val currentMonthBalance: String,
    @field:SerializedName("outstanding_balance")
    val outstandingBalance: String
)
