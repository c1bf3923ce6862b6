/*
 * Describes one stored media file of a merchandise item, with its name, file name, MIME type,
 * size, disk, URLs and timestamps, and a color carried in its custom properties.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise

import androidx.annotation.Keep

/**
 * The List<Any> fields accept elements of any type.
 */
@Keep
data class Media(
    val collection_name: String,
    val conversions_disk: String,
    val created_at: String,
    val custom_properties: CustomProperties,
    val disk: String,
    val file_name: String,
    val generated_conversions: List<Any>,
    val id: Int,
    val manipulations: List<Any>,
    val mime_type: String,
    val model_id: Int,
    val model_type: String,
    val name: String,
    val order_column: Int,
    val original_url: String,
    val preview_url: String,
    val responsive_images: List<Any>,
    val size: Int,
    val updated_at: String,
    val uuid: String
)
