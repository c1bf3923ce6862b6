/*
 * Describes one payable product decoded by Gson, each property bound to its snake_case JSON key.
 * It carries its biller, its packages and the form fields a user fills. Services lists products as
 * favourites. A missing hidden_fields key leaves hiddenFields null, so callers check it before
 * sending its entries.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Product(
    @SerializedName("biller_id")
    val billerId: Int,
    @SerializedName("command_id")
    val commandId: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("factory_class")
    val factoryClass: String,
    @SerializedName("form_fields")
    val formFields: List<FormField>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("identifier_type")
    val identifierType: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("packages")
    val packages: List<Package>,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("biller")
    val biller: Biller,
    /** Sent with the form's entries without being shown (PayMerchantActivity). */
    @SerializedName("hidden_fields")
    val hiddenFields: Map<String, String>? = null,
)
