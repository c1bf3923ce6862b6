package mw.co.tnm.topup.tnmsmartapp.data.models.bundles

import X5.b_2
import androidx.annotation.Keep

/**
 * Both timestamps stay as raw strings; nothing here parses them into dates.
 */
@Keep
data class Pivot(
    @b_2("bundle_id")
    val bundleId: Int,
    @b_2("created_at")
    val createdAt: String,
    @b_2("updated_at")
    val updatedAt: String,
    @b_2("user_id")
    val userId: Int
)
