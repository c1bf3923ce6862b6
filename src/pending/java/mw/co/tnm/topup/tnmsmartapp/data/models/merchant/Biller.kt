package mw.co.tnm.topup.tnmsmartapp.data.models.merchant

import json.JsonKey

import androidx.annotation.Keep

/**
 * Keep stops release shrinking from removing or renaming this model and its members.
 */
@Keep
data class Biller(
    @JsonKey("created_at") val createdAt: String,
    @JsonKey("id") val id: Int,
    @JsonKey("media") val media: List<Media>,
    @JsonKey("name") val name: String,
    @JsonKey("products") val products: List<Product>,
    @JsonKey("type_id") val typeId: Int,
    @JsonKey("updated_at") val updatedAt: String
)
