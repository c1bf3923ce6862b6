package mw.co.tnm.topup.tnmsmartapp.data.models.merchant

import json.JsonKey

import androidx.annotation.Keep

/**
 * Keep protects this model from shrinking as well. The List<Any> fields have no fixed element
 * type, so readers must check each entry's type before use. Size and ids are Int, so they are
 * limited to 32-bit values.
 */
@Keep
data class Media(
    @JsonKey("collection_name") val collectionName: String,
    @JsonKey("conversions_disk") val conversionsDisk: String,
    @JsonKey("created_at") val createdAt: String,
    @JsonKey("custom_properties") val customProperties: List<Any>,
    @JsonKey("disk") val disk: String,
    @JsonKey("file_name") val fileName: String,
    @JsonKey("generated_conversions") val generatedConversions: List<Any>,
    @JsonKey("id") val id: Int,
    @JsonKey("manipulations") val manipulations: List<Any>,
    @JsonKey("mime_type") val mimeType: String,
    @JsonKey("model_id") val modelId: Int,
    @JsonKey("model_type") val modelType: String,
    @JsonKey("name") val name: String,
    @JsonKey("order_column") val orderColumn: Int,
    @JsonKey("original_url") val originalUrl: String,
    @JsonKey("preview_url") val previewUrl: String,
    @JsonKey("responsive_images") val responsiveImages: List<Any>,
    @JsonKey("size") val size: Int,
    @JsonKey("updated_at") val updatedAt: String,
    @JsonKey("uuid") val uuid: String
)
