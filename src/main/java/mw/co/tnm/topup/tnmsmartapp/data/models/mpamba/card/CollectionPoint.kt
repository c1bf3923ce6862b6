/*
 * Describes one card collection point read from JSON, with an integer id, a name and an
 * mpamba_code; created_at and updated_at stay raw strings that nothing here parses.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

 @Keep
data class CollectionPoint(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("mpamba_code")
    val mpambaCode: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
