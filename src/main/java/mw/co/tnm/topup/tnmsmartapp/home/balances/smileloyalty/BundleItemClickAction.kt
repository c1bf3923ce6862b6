/*
 * Click handler for a single bundle. Invoking it first passes the bundle to openBottomSheet and
 * then to getCatName, always in that order.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle

internal class BundleItemClickAction(
    private val openBottomSheet: (Bundle) -> Unit,
    private val bundle: Bundle,
    private val getCatName: (Bundle) -> Unit,
) : () -> Unit {
    override fun invoke() {
        openBottomSheet(bundle)
        getCatName(bundle)
    }
}
