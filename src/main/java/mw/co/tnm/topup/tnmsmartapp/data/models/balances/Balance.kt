/*
 * Pairs an ocs_code with its value, both strings Gson copies straight from the JSON.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.balances

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Balance(
    @SerializedName("ocs_code")
    val ocsCode: String,
    @SerializedName("value")
    val value: String
)
