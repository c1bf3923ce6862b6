/*
 * Lazy list builder. Each call creates a new SmileBundlesItemsBlock from the stored values and
 * adds it to the scope as the list's content.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

import androidx.compose.foundation.lazy.LazyListScope

import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle

internal class SmileBundlesLazyColumnBlock(
    private val bundles: List<Bundle>,
    private val openBottomSheet: (Bundle) -> Unit,
    private val buyBundle: (Bundle) -> Unit,
    private val dirty: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumnScope: LazyListScope) {
        val itemsBlock = SmileBundlesItemsBlock(
            bundles,
            openBottomSheet,
            buyBundle,
            dirty
        )
        // itemsBlock is wrapped with the fixed key 409462218 and true before being handed to m_2.a
        // with the scope.
        androidx.compose.foundation.lazy.m_2.a(
            lazyColumnScope,
            androidx.compose.runtime.internal.a_2(409462218, true, itemsBlock)
        )
    }
}
