/*
 * Body of the Smile bundles screen. It draws a lazy list with 8f of top padding, whose content
 * block is a SmileBundlesLazyColumnBlock. That block receives the bundles, both callbacks and the
 * caller's dirty flags unchanged.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

import androidx.compose.foundation.layout.U
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle

internal class SmileBundlesContent(
    private val bundles: List<Bundle>,
    private val openBottomSheet: (Bundle) -> Unit,
    private val buyBundle: (Bundle) -> Unit,
    private val dirty: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // The mask 0xb keeps bits 0, 1 and 3, and the skip is only possible when just bit 1 is
        // set. For example, changed 2 with B() true calls P() and builds no list. Changed 3 or 10
        // always builds it.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).B()) {
            (composer as ComposerImpl).P()
        } else {
            // The 6 and 254 are passed alongside the modifier, the content block and the composer.
            androidx.compose.foundation.lazy.a_2.a(
                androidx.compose.foundation.layout.m_2.q(U.a, 0.0f, 8f, 0.0f, 0.0f, 13),
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                SmileBundlesLazyColumnBlock(
                    bundles,
                    openBottomSheet,
                    buyBundle,
                    dirty
                ),
                composer,
                6,
                254
            )
        }
    }
}
