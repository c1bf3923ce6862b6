/*
 * Describes one subscription parsed from JSON by Gson, with its Package entries nested under the
 * packages key so a subscription and its packages arrive as one object.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.subscriptions

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Gson can set these non-null properties by reflection without running the constructor's null
 * checks, so a missing JSON key may still leave a null here.
 */
@Keep
data class Subscription(
    @SerializedName("command_id")
    val commandId: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("identifier_type")
    val identifierType: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("packages")
    val packages: List<Package>,
    @SerializedName("updated_at")
    val updatedAt: String
)
