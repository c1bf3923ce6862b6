package mw.co.tnm.topup.tnmsmartapp.data.models.incident

import serialization.FieldName
import androidx.annotation.Keep

/**
 * Ids here are Int, unlike Service's nullable String ids; timestamps stay strings.
 */
@Keep
data class Type(
    @field:FieldName("category_id") val categoryId: Int,
    @field:FieldName("created_at") val createdAt: String,
    @field:FieldName("id") val id: Int,
    @field:FieldName("name") val name: String,
    @field:FieldName("updated_at") val updatedAt: String
)
