package mw.co.tnm.topup.tnmsmartapp.data.models.bundles

import X5.b_2
import androidx.annotation.Keep

/**
 * Top of the nesting: a category holds tags, each tag holds sub-categories, each holds bundles.
 */
@Keep
data class Category(
    @b_2("id")
    val id: Int,
    @b_2("name")
    val name: String,
    @b_2("tags")
    val tags: List<Tag>
)
