/*
 * Holds one media record as Gson reads it from JSON. Each property is bound by SerializedName on
 * its backing field to a snake_case key, so the Kotlin names can differ from the wire names.
 * Values are kept as delivered, with dates, sizes and URLs all held as strings and nothing parsed
 * or checked.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields, which Gson finds
 * only by reflection. The List<Any> properties receive Gson's default element types, such as maps
 * for JSON objects and doubles for numbers.
 */
@Keep
data class Media(
    @field:SerializedName("collection_name")
    val collectionName: String,
    @field:SerializedName("conversions_disk")
    val conversionsDisk: String,
    @field:SerializedName("created_at")
    val createdAt: String,
    @field:SerializedName("custom_properties")
    val customProperties: List<Any>,
    @field:SerializedName("disk")
    val disk: String,
    @field:SerializedName("file_name")
    val fileName: String,
    @field:SerializedName("generated_conversions")
    val generatedConversions: List<Any>,
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("manipulations")
    val manipulations: List<Any>,
    @field:SerializedName("mime_type")
    val mimeType: String,
    @field:SerializedName("model_id")
    val modelId: String,
    @field:SerializedName("model_type")
    val modelType: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("order_column")
    val orderColumn: String,
    @field:SerializedName("original_url")
    val originalUrl: String,
    @field:SerializedName("preview_url")
    val previewUrl: String,
    @field:SerializedName("responsive_images")
    val responsiveImages: List<Any>,
    @field:SerializedName("size")
    val size: String,
    @field:SerializedName("updated_at")
    val updatedAt: String,
    @field:SerializedName("uuid")
    val uuid: String
)
