/*
 * Turns a callback taking a bundle and a name into a one-argument click handler that ignores its
 * argument and forwards the captured bundle with its sub-category's name.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.SubCategory

internal class BundleCategoryClickAction(
    private val getCatName: (bundle: Bundle, name: String) -> Unit,
    private val bundle: Bundle,
    private val subCategory: SubCategory
) : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
        getCatName(bundle, subCategory.name)
    }

}
