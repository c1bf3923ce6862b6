/*
 * Holds one package as Gson reads it from JSON, with each property bound to its snake_case key by
 * @SerializedName; amount is an Int while price stays a String.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.subscriptions

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Package(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("provider_id")
    val providerId: Int,
    @SerializedName("updated_at")
    val updatedAt: String
)
