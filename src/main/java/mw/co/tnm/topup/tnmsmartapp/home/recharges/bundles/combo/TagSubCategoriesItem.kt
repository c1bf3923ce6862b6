/*
 * Composes each sub-category of a tag in order: a full-width header row showing the sub-category
 * name, then one bundleItem per bundle. Each bundle row gets the shared openBottomSheet callback
 * and a BundleCategoryClickAction bound to that bundle and its sub-category. When tapped, a row
 * therefore reports both to getCatName. If subCategories is empty, nothing is drawn.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Tag
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.bundleItem
import mw.co.tnm.topup.tnmsmartapp.theme.SubCategoryTitleColor

internal class TagSubCategoriesItem(
    private val tag: Tag,
    private val openBottomSheet: (bundle: Bundle?) -> Unit,
    private val getCatName: (bundle: Bundle?, name: String) -> Unit
) {
    @Composable
    operator fun invoke() {
        for (subCategory in tag.subCategories) {
            // Sub-category header row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp)
                    .background(MaterialTheme.colorScheme.surface, RectangleShape)
            ) {
                // The header text uses the fixed sub-category title colour at 17 sp and medium
                // weight, padded 7 dp on every side.
                Text(
                    text = subCategory.name,
                    modifier = Modifier.padding(7.dp),
                    style = TextStyle(
                        color = SubCategoryTitleColor,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }

            // A new BundleCategoryClickAction is built for every bundle, so clicking a row passes
            // that row's bundle and this sub-category's name to getCatName.
            subCategory.bundles.map { bundle ->
                bundleItem(
                    openBottomSheet,
                    bundle,
                    BundleCategoryClickAction(
                        getCatName, bundle, subCategory
                    )
                )
            }

        }
    }

}
