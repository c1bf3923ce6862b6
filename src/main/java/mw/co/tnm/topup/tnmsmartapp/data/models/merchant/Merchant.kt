/*
 * Describes one merchant as Gson decodes it from JSON, with its billers and its MediaXX entries
 * held as nested lists.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.merchant

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Gson decodes each element of the nested lists by its own key mappings, and an empty JSON array
 * gives an empty list.
 */
@Keep
data class Merchant(
    @SerializedName("billers")
    val billers: List<Biller>,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("media")
    val media: List<MediaXX>,
    @SerializedName("name")
    val name: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
