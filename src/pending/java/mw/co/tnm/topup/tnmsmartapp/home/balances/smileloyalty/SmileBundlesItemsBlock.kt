/*
 * Content of the lazy list's single item. It draws every bundle, one BundleItem after another,
 * inside that one item. An empty list draws nothing.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle

internal class SmileBundlesItemsBlock(
    private val bundles: List<Bundle>,
    private val openBottomSheet: (Bundle) -> Unit,
    private val buyBundle: (Bundle) -> Unit,
    private val dirty: Int,
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer?,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).B()) {
            (composer as ComposerImpl).P()
            return
        }
        for (bundle in bundles) {
            // buyBundle fills BundleItem's getCatName slot. The flags keep bits 1–3 of dirty, add
            // 0x40, and move bits 13–15 down to 7–9. Example: dirty 0x2006 gives 0x6 | 0x40 | 0x80
            // = 0xC6.
            BundleItem(openBottomSheet, bundle, buyBundle, composer, (dirty and 0xe) or 0x40 or ((dirty shr 6) and 0x380))
        }
    }
}
