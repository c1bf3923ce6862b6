/*
 * Gson model of one service category from the server, holding its billers and media, with
 * timestamps kept as raw strings.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class All(
    @SerializedName("billers")
    val billers: List<Biller>,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("media")
    val media: List<Media>,
    @SerializedName("name")
    val name: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
