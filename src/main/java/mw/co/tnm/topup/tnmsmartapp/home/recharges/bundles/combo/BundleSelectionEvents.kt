/*
 * Passes a selected slug key to two listeners, first as a tab combo bundles event, then as a combo
 * bundle callback.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs.GetComboBundles as GetComboBundlesEvent

internal fun dispatchBundleSelection(
    slugKey: String?,
    triggerEvent: (GetComboBundlesEvent) -> Unit,
    comboBundleEvent: (ComboBundleCallbacks) -> Unit
) {
    // A null slug key sends nothing to either listener.
    slugKey?.let {
        triggerEvent(GetComboBundlesEvent(it))
    }
    slugKey?.let {
        comboBundleEvent(GetComboBundles(it))
    }
}
