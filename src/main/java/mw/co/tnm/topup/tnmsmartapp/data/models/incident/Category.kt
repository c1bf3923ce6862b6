/*
 * Models an incident category that nests its own list of Type entries; the created and updated
 * timestamps stay raw strings, and each field reads its JSON key through a field-level
 * SerializedName.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.incident

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Category(
    @field:SerializedName("created_at") val createdAt: String,
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("types") val types: List<Type>,
    @field:SerializedName("updated_at") val updatedAt: String
)
