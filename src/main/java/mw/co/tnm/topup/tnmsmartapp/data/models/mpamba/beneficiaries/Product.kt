/*
 * Describes one product record from JSON, with a nested Beneficiary list and Biller object that
 * Gson fills through the same SerializedName field bindings.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Keep protects the class and fields from shrinking so that Gson's reflection still finds them.
 * The three properties typed Any take whatever JSON value arrives under Gson's default mapping, so
 * callers must check the runtime type before they use it.
 */
@Keep
data class Product(
    @field:SerializedName("beneficiaries")
    val beneficiaries: List<Beneficiary>,
    @field:SerializedName("biller")
    val biller: Biller,
    @field:SerializedName("biller_id")
    val billerId: Int,
    @field:SerializedName("command_id")
    val commandId: String,
    @field:SerializedName("created_at")
    val createdAt: String,
    @field:SerializedName("factory_class")
    val factoryClass: String,
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("identifier")
    val identifier: String,
    @field:SerializedName("identifier_type")
    val identifierType: Int,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("token_retrieval_id")
    val tokenRetrievalId: Any,
    @field:SerializedName("transaction_type_id")
    val transactionTypeId: Any,
    @field:SerializedName("updated_at")
    val updatedAt: String,
    @field:SerializedName("validation_factory")
    val validationFactory: String,
    @field:SerializedName("validation_url")
    val validationUrl: Any
)
