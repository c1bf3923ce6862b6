/*
 * Supplies the LazyColumn content lambda for a tag: it emits exactly one list item, which composes
 * the tag's sub-categories through TagSubCategoriesItem.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import androidx.compose.foundation.lazy.LazyListScope
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Tag

internal class TagLazyColumnContent(
    private val tag: Tag,
    private val openBottomSheet: (bundle: Bundle?) -> Unit,
    private val getCatName: (bundle: Bundle?, name: String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val content = TagSubCategoriesItem(tag, openBottomSheet, getCatName)
        scope.item { content() }
    }

}
