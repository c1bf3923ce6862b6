/*
 * Gson maps three JSON booleans and one Int onto these fields by their SerializedName keys; a
 * fractional minimum_transaction_amount makes Gson fail the parse.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Mpamba(
    @field:SerializedName("is_on_mpamba")
    val isOnMpamba: Boolean,
    @field:SerializedName("can_use_mpamba")
    val canUseMpamba: Boolean,
    @field:SerializedName("is_active_on_mpamba")
    val isActiveOnMpamba: Boolean,
    @field:SerializedName("minimum_transaction_amount")
    val minimumTransactionAmount: Int
)
