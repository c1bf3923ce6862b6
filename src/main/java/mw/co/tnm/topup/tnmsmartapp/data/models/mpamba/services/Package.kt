/*
 * Gson maps one JSON package object onto this class through @SerializedName keys.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * amount arrives as an Int but price stays a String, and this class never converts one into the
 * other.
 */
@Keep
data class Package(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("biller_product_id")
    val billerProductId: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
