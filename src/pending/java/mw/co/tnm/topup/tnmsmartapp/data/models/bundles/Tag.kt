package mw.co.tnm.topup.tnmsmartapp.data.models.bundles

import X5.b_2
import androidx.annotation.Keep

/**
 * Middle level of the nesting: sits inside a Category and holds SubCategory entries.
 */
@Keep
data class Tag(
    @b_2("name")
    val name: String,
    @b_2("sub_categories")
    val subCategories: List<SubCategory>
)
