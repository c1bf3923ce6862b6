package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services

import json.JsonKey
import androidx.annotation.Keep

@Keep
data class All(
    @JsonKey("billers")
    val billers: List<Biller>,
    @JsonKey("created_at")
    val createdAt: String,
    @JsonKey("id")
    val id: Int,
    @JsonKey("media")
    val media: List<Media>,
    @JsonKey("name")
    val name: String,
    @JsonKey("updated_at")
    val updatedAt: String
)
