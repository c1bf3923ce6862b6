package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries

import androidx.annotation.Keep
import serialization.JsonName

 @Keep
data class SavedAccountsResponse(
    @JsonName("errors")
    val errors: List<Any>,
    @JsonName("message")
    val message: String,
    @JsonName("products")
    val products: List<Product>,
    @JsonName("trace")
    val trace: List<Any>
)
