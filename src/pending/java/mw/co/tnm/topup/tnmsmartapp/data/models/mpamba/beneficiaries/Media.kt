package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries

import json.JsonKey

import androidx.annotation.Keep

@Keep
data class Media(
    @field:JsonKey("collection_name")
    val collectionName: String,
    @field:JsonKey("conversions_disk")
    val conversionsDisk: String,
    @field:JsonKey("created_at")
    val createdAt: String,
    @field:JsonKey("custom_properties")
    val customProperties: List<Any>,
    @field:JsonKey("disk")
    val disk: String,
    @field:JsonKey("file_name")
    val fileName: String,
    @field:JsonKey("generated_conversions")
    val generatedConversions: List<Any>,
    @field:JsonKey("id")
    val id: Int,
    @field:JsonKey("manipulations")
    val manipulations: List<Any>,
    @field:JsonKey("mime_type")
    val mimeType: String,
    @field:JsonKey("model_id")
    val modelId: String,
    @field:JsonKey("model_type")
    val modelType: String,
    @field:JsonKey("name")
    val name: String,
    @field:JsonKey("order_column")
    val orderColumn: String,
    @field:JsonKey("original_url")
    val originalUrl: String,
    @field:JsonKey("preview_url")
    val previewUrl: String,
    @field:JsonKey("responsive_images")
    val responsiveImages: List<Any>,
    @field:JsonKey("size")
    val size: String,
    @field:JsonKey("updated_at")
    val updatedAt: String,
    @field:JsonKey("uuid")
    val uuid: String
)
