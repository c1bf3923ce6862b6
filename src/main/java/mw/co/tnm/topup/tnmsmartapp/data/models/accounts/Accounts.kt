/*
 * Groups a user's account data as Gson reads it: two status strings, plus lists of phone numbers,
 * associated accounts and managers.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.accounts

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Property names can differ from the JSON keys: assAccounts is filled from associated_accounts.
 */
@Keep
data class Accounts(
    @field:SerializedName("active")
    val active: String,
    @field:SerializedName("parent")
    val parent: String,
    @field:SerializedName("phone_numbers")
    val phoneNumbers: List<PhoneNumber>,
    @field:SerializedName("associated_accounts")
    val assAccounts: List<AssAccounts>,
    @field:SerializedName("managed_by")
    val managedBy: List<ManagedBy>,

    )
