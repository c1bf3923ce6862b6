package mw.co.tnm.topup.tnmsmartapp.data.models.accounts

import X5.b_2
import androidx.annotation.Keep

/**
 * Kept through shrinking; errors and trace elements are untyped, so check before casting.
 */
@Keep
data class AccountsResponse(
    @field:b_2("accounts")
    val accounts: Accounts,
    @field:b_2("errors")
    val errors: List<Any>,
    @field:b_2("message")
    val message: String,
    @field:b_2("trace")
    val trace: List<Any>
)
