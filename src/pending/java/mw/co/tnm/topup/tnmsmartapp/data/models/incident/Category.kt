package mw.co.tnm.topup.tnmsmartapp.data.models.incident

import serialization.FieldName
import androidx.annotation.Keep

/**
 * Timestamps stay raw strings; no date parsing happens in this model.
 */
@Keep
data class Category(
    @field:FieldName("created_at") val createdAt: String,
    @field:FieldName("id") val id: Int,
    @field:FieldName("name") val name: String,
    @field:FieldName("types") val types: List<Type>,
    @field:FieldName("updated_at") val updatedAt: String
)
