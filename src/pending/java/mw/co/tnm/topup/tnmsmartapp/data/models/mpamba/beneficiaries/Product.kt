package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries

import json.JsonKey

import androidx.annotation.Keep

/**
 * Kept from shrinking for JSON mapping, as with Media. tokenRetrievalId, transactionTypeId and
 * validationUrl are typed Any, so whatever JSON value arrives is held as is, and callers must
 * check its type before use.
 */
@Keep
data class Product(
    @field:JsonKey("beneficiaries")
    val beneficiaries: List<Beneficiary>,
    @field:JsonKey("biller")
    val biller: Biller,
    @field:JsonKey("biller_id")
    val billerId: Int,
    @field:JsonKey("command_id")
    val commandId: String,
    @field:JsonKey("created_at")
    val createdAt: String,
    @field:JsonKey("factory_class")
    val factoryClass: String,
    @field:JsonKey("id")
    val id: Int,
    @field:JsonKey("identifier")
    val identifier: String,
    @field:JsonKey("identifier_type")
    val identifierType: Int,
    @field:JsonKey("name")
    val name: String,
    @field:JsonKey("token_retrieval_id")
    val tokenRetrievalId: Any,
    @field:JsonKey("transaction_type_id")
    val transactionTypeId: Any,
    @field:JsonKey("updated_at")
    val updatedAt: String,
    @field:JsonKey("validation_factory")
    val validationFactory: String,
    @field:JsonKey("validation_url")
    val validationUrl: Any
)
