/*
 * Holds one media entry of a merchant as Gson reads it from JSON. Each @SerializedName ties a
 * snake_case key to a camelCase property. The List<Any> fields keep untyped JSON values, which
 * Gson builds as its own maps, lists, strings, doubles or booleans.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.merchant

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class MediaXX(
    @SerializedName("collection_name")
    val collectionName: String,
    @SerializedName("conversions_disk")
    val conversionsDisk: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("custom_properties")
    val customProperties: List<Any>,
    @SerializedName("disk")
    val disk: String,
    @SerializedName("file_name")
    val fileName: String,
    @SerializedName("generated_conversions")
    val generatedConversions: List<Any>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("manipulations")
    val manipulations: List<Any>,
    @SerializedName("mime_type")
    val mimeType: String,
    @SerializedName("model_id")
    val modelId: Int,
    @SerializedName("model_type")
    val modelType: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("order_column")
    val orderColumn: Int,
    @SerializedName("original_url")
    val originalUrl: String,
    @SerializedName("preview_url")
    val previewUrl: String,
    @SerializedName("responsive_images")
    val responsiveImages: List<Any>,
    @SerializedName("size")
    val size: Int,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("uuid")
    val uuid: String
)
