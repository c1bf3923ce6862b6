/*
 * Gson fills name and phone from the JSON keys of the same names, both as strings.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PrimaryAccount(
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("phone")
    val phone: String
)
