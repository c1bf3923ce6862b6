package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services

import json.JsonKey
import androidx.annotation.Keep

/**
 * name is the only var. Changing it alters equals and hashCode, so don't mutate it while it is a
 * set element or map key.
 */
@Keep
data class FormField(
    @JsonKey("biller_product_id")
    val billerProductId: Int,
    @JsonKey("created_at")
    val createdAt: String,
    @JsonKey("id")
    val id: Int,
    @JsonKey("label")
    val label: String,
    @JsonKey("name")
    var name: String,
    @JsonKey("options")
    val options: List<Options>,
    @JsonKey("order")
    val order: Int,
    @JsonKey("primary")
    val primary: Int,
    @JsonKey("type")
    val type: String,
    @JsonKey("updated_at")
    val updatedAt: String
)
