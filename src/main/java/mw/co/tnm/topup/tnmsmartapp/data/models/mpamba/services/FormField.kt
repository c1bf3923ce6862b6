/*
 * Gson model of one input field on a biller product's form, tied to that product by
 * billerProductId and carrying its type, label, options and an order value.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * name is the only var here, so it can be reassigned after parsing; primary arrives as an Int, not
 * a Boolean.
 */
@Keep
data class FormField(
    @SerializedName("biller_product_id")
    val billerProductId: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("label")
    val label: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("options")
    val options: List<Options>,
    @SerializedName("order")
    val order: Int,
    @SerializedName("primary")
    val primary: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
