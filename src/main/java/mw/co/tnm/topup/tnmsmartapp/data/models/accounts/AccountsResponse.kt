/*
 * Top-level Gson shape of an accounts reply, nesting one Accounts object beside errors, message
 * and trace.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.accounts

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Gson turns the untyped errors and trace elements into its generic maps, lists, strings, numbers
 * or booleans.
 */
@Keep
data class AccountsResponse(
    @field:SerializedName("accounts")
    val accounts: Accounts,
    @field:SerializedName("errors")
    val errors: List<Any>,
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("trace")
    val trace: List<Any>
)
