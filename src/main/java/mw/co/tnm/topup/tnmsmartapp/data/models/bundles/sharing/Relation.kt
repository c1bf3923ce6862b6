/*
 * Describes one party by number and name, nesting the Relationship records parsed from its
 * relationships array.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.bundles.sharing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Relation(
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("relationships")
    val relationships: List<Relationship>
)
