package mw.co.tnm.topup.tnmsmartapp.data.models.bundles

import X5.b_2
import androidx.annotation.Keep

/**
 * Has no id field, so name is the only label for this group.
 */
@Keep
data class SubCategory(
    @b_2("bundles")
    val bundles: List<Bundle>,
    @b_2("name")
    val name: String
)
