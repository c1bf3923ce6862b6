package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.card

import androidx.annotation.Keep
import serialization.JsonName

 /**
  * created_at and updated_at stay unparsed strings, while id is an Int.
  */
 @Keep
data class CollectionPoint(
    @JsonName("created_at")
    val createdAt: String,
    @JsonName("id")
    val id: Int,
    @JsonName("mpamba_code")
    val mpambaCode: String,
    @JsonName("name")
    val name: String,
    @JsonName("updated_at")
    val updatedAt: String
)
