/*
 * Turns a captured slug into a no-argument click handler that emits a GetComboBundles event
 * carrying that slug.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs.GetComboBundles as GetComboBundlesEvent

internal class ComboBundleScreenTabClickAction(
    private val event: (GetComboBundlesEvent) -> Unit,
    private val bundleSlug: String
) : () -> Unit {
    override fun invoke() {
        event(GetComboBundlesEvent(bundleSlug))
    }

}
