/*
 * Renders one tag's bundles as a full-height lazy list padded 10 dp from the top. The list content
 * comes from TagLazyColumnContent, which receives the same tag and both callbacks unchanged.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Tag

internal class TagBundlesContent(
    private val tag: Tag,
    private val openBottomSheet: (bundle: Bundle?) -> Unit,
    private val getCatName: (bundle: Bundle?, name: String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The content emits a single list item, so all of the tag's sub-categories are composed
        // together inside that one item.
        LazyColumn(
            modifier = Modifier
                .fillMaxHeight()
                .padding(top = 10.dp),
            content = TagLazyColumnContent(
                tag,
                openBottomSheet,
                getCatName
            )
        )

    }

}
