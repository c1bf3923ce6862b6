package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import json.JsonKey
import androidx.annotation.Keep

/**
 * Kept from shrinking; minimumTransactionAmount is a whole number, and the three flags are
 * Booleans.
 */
@Keep
data class Mpamba(
    @field:JsonKey("is_on_mpamba")
    val isOnMpamba: Boolean,
    @field:JsonKey("can_use_mpamba")
    val canUseMpamba: Boolean,
    @field:JsonKey("is_active_on_mpamba")
    val isActiveOnMpamba: Boolean,
    @field:JsonKey("minimum_transaction_amount")
    val minimumTransactionAmount: Int
)
