/*
 * Recompose callback for BundleItem. It keeps the original arguments and, when invoked, calls
 * BundleItem again with them. It ignores the flags passed in and sets bit 0 of the stored changed,
 * so 6 becomes 7.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

import androidx.compose.runtime.Composer

import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle

internal class BundleItemRecomposeScope(
    private val openBottomSheet: (Bundle) -> Unit,
    private val bundle: Bundle,
    private val getCatName: (Bundle) -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        flags: Int,
    ) {
        BundleItem(
            openBottomSheet,
            bundle,
            getCatName,
            composer,
            changed or 1
        )
    }
}
