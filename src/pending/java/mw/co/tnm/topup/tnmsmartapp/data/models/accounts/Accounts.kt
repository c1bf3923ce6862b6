package mw.co.tnm.topup.tnmsmartapp.data.models.accounts

import X5.b_2
import androidx.annotation.Keep

/**
 * Kept through shrinking; active and parent are Strings, not Booleans.
 */
@Keep
data class Accounts(
    @field:b_2("active")
    val active: String,
    @field:b_2("parent")
    val parent: String,
    @field:b_2("phone_numbers")
    val phoneNumbers: List<PhoneNumber>,
    @field:b_2("associated_accounts")
    val assAccounts: List<AssAccounts>,
    @field:b_2("managed_by")
    val managedBy: List<ManagedBy>,

    )
