/*
 * Pairs a bundle_id with a user_id; created_at and updated_at stay unparsed strings, so any date
 * handling is left to callers.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.bundles

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Pivot(
    @SerializedName("bundle_id")
    val bundleId: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user_id")
    val userId: Int
)
