package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services

import json.JsonKey
import androidx.annotation.Keep

/**
 * shouldBeExpanded has no JSON key and defaults to true. As a mutable constructor property, it
 * changes equals and hashCode.
 */
@Keep
data class Biller(
    @JsonKey("created_at")
    val createdAt: String,
    @JsonKey("id")
    val id: Int,
    @JsonKey("media")
    val media: List<Media>,
    @JsonKey("name")
    val name: String,
    @JsonKey("products")
    val products: List<Product>,
    @JsonKey("type_id")
    val typeId: Int,
    @JsonKey("updated_at")
    val updatedAt: String,

    var shouldBeExpanded: Boolean = true
)
