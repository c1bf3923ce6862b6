/*
 * Recompose callback for SmileBundles. It stores the screen's arguments and calls SmileBundles
 * again with them. The flags passed in are ignored and bit 0 of the stored changed is set, so 4
 * becomes 5.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

import androidx.compose.runtime.Composer

import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle

internal class SmileBundlesRecomposeScope(
    private val openBottomSheet: (Bundle) -> Unit,
    private val bundles: List<Bundle>,
    private val smileRewardState: SmileRewardState,
    private val smileRewardEvent: (SmileLoyaltyDefault) -> Unit,
    private val buyBundle: (Bundle) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // The argument order must match SmileBundles: openBottomSheet, bundles, state, event,
        // buyBundle, and then the composer.
        SmileBundles(
            openBottomSheet,
            bundles,
            smileRewardState,
            smileRewardEvent,
            buyBundle,
            composer,
            changed or 1
        )
    }
}
