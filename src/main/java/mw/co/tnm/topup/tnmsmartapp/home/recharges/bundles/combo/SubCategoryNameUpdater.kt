/*
 * Callback that stores the given sub-category name in shared state and ignores the bundle passed
 * with it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import androidx.compose.runtime.MutableState
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle

internal class SubCategoryNameUpdater(val subCatName: MutableState<String>) :
    Function2<Bundle, String, Unit> {
    override fun invoke(p1: Bundle, p2: String) {
        subCatName.value = p2
    }
}
