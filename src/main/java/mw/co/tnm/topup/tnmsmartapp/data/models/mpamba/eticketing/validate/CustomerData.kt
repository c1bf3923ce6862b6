/*
 * Holds the customer record from the validate reply's JSON "data" object, with Gson mapping
 * snake_case keys onto camelCase properties.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.validate

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class CustomerData(
    @SerializedName("card_number")
    val cardNumber: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("phone_number")
    val phoneNumber: String
)
