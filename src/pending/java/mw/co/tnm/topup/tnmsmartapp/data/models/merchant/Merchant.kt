package mw.co.tnm.topup.tnmsmartapp.data.models.merchant

import json.JsonName
import androidx.annotation.Keep

/**
 * Holds one merchant with nested Biller and MediaXX lists, each matched to its JSON key.
 */
@Keep
data class Merchant(
    @JsonName("billers")
    val billers: List<Biller>,
    @JsonName("created_at")
    val createdAt: String,
    @JsonName("id")
    val id: Int,
    @JsonName("media")
    val media: List<MediaXX>,
    @JsonName("name")
    val name: String,
    @JsonName("updated_at")
    val updatedAt: String
)
