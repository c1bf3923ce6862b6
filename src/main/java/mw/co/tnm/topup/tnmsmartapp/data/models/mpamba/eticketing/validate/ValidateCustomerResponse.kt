/*
 * Models the validate-customer JSON reply; only customerData needs a SerializedName, while errors,
 * message and trace bind under their own property names.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.validate

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ValidateCustomerResponse(
    @SerializedName("data")
    val customerData: CustomerData,
    val errors: List<Any>,
    val message: String,
    val trace: List<Any>
)
