/*
 * Models one incident type inside a Category's types list; categoryId holds a category's id.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.incident

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Type(
    @field:SerializedName("category_id") val categoryId: Int,
    @field:SerializedName("created_at") val createdAt: String,
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("updated_at") val updatedAt: String
)
