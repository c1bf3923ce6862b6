package mw.co.tnm.topup.tnmsmartapp.data.models.subscriptions

import json.JsonName
import androidx.annotation.Keep

@Keep
data class Package(
    @JsonName("amount")
    val amount: Int,
    @JsonName("created_at")
    val createdAt: String,
    @JsonName("id")
    val id: Int,
    @JsonName("name")
    val name: String,
    @JsonName("price")
    val price: String,
    @JsonName("provider_id")
    val providerId: Int,
    @JsonName("updated_at")
    val updatedAt: String
)
