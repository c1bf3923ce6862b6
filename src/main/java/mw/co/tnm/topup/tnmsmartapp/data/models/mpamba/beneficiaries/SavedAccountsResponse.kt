/*
 * Carries a saved-accounts reply: the message text, the Product entries, and the errors and trace
 * lists, which are left as untyped values.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

 @Keep
data class SavedAccountsResponse(
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("products")
    val products: List<Product>,
    @SerializedName("trace")
    val trace: List<Any>
)
