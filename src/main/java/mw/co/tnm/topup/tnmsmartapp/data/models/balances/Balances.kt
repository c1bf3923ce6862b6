/*
 * Groups one subscriber's main balance, bundle list, other balances, name and phone as Gson parses
 * them.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Balances(
    @SerializedName("smile") val smileBalance: SmileBalance,
    @SerializedName("balance") val balance: Balance,
    @SerializedName("bundles") val bundles: List<Bundle>,
    @SerializedName("other_balances") val otherBalances: OtherBalances,
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String
)
