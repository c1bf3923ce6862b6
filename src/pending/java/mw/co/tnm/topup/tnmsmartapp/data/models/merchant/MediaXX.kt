package mw.co.tnm.topup.tnmsmartapp.data.models.merchant

import json.JsonName
import androidx.annotation.Keep

@Keep
data class MediaXX(
    @JsonName("collection_name")
    val collectionName: String,
    @JsonName("conversions_disk")
    val conversionsDisk: String,
    @JsonName("created_at")
    val createdAt: String,
    @JsonName("custom_properties")
    val customProperties: List<Any>,
    @JsonName("disk")
    val disk: String,
    @JsonName("file_name")
    val fileName: String,
    @JsonName("generated_conversions")
    val generatedConversions: List<Any>,
    @JsonName("id")
    val id: Int,
    @JsonName("manipulations")
    val manipulations: List<Any>,
    @JsonName("mime_type")
    val mimeType: String,
    @JsonName("model_id")
    val modelId: Int,
    @JsonName("model_type")
    val modelType: String,
    @JsonName("name")
    val name: String,
    @JsonName("order_column")
    val orderColumn: Int,
    @JsonName("original_url")
    val originalUrl: String,
    @JsonName("preview_url")
    val previewUrl: String,
    @JsonName("responsive_images")
    val responsiveImages: List<Any>,
    @JsonName("size")
    val size: Int,
    @JsonName("updated_at")
    val updatedAt: String,
    @JsonName("uuid")
    val uuid: String
)
