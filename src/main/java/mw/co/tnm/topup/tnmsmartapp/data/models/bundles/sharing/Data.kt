/*
 * Payload of that reply, pairing the list of Relation entries with one relationship type string.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.bundles.sharing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("relations")
    val relations: List<Relation>,
    @SerializedName("relationship_type")
    val relationshipType: String
)
