/*
 * Wraps a slug's two fetch requests in a no-argument function: calling it sends the tab fetch
 * event and then the combo fetch event.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs.DynamicTabItem as DynamicTabEvent
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs.GetComboBundles as GetComboBundlesEvent

internal class SlugSelectedAction(
    private val bundleSlug: String?,
    private val event: (DynamicTabEvent) -> Unit,
    private val comboBundleEvent: (ComboBundleCallbacks) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        bundleSlug?.apply {
            event(GetComboBundlesEvent(this))
        }
        // With a null slug, neither event is sent.
        bundleSlug?.apply {
            comboBundleEvent(GetComboBundles(this))
        }
    }
}
