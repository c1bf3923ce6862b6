/*
 * Gson model of one biller with its products and media, plus one mutable flag that has no JSON key
 * of its own.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Biller(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("media")
    val media: List<Media>,
    @SerializedName("name")
    val name: String,
    @SerializedName("products")
    val products: List<Product>,
    @SerializedName("type_id")
    val typeId: Int,
    @SerializedName("updated_at")
    val updatedAt: String,

    var shouldBeExpanded: Boolean = true
)
