package mw.co.tnm.topup.tnmsmartapp.data.models.subscriptions

import json.JsonName
import androidx.annotation.Keep

/**
 * One subscription with its packages; each Package is read from the "packages" array, and every
 * field here is non-nullable.
 */
@Keep
data class Subscription(
    @JsonName("command_id")
    val commandId: String,
    @JsonName("created_at")
    val createdAt: String,
    @JsonName("id")
    val id: Int,
    @JsonName("identifier")
    val identifier: String,
    @JsonName("identifier_type")
    val identifierType: String,
    @JsonName("name")
    val name: String,
    @JsonName("packages")
    val packages: List<Package>,
    @JsonName("updated_at")
    val updatedAt: String
)
