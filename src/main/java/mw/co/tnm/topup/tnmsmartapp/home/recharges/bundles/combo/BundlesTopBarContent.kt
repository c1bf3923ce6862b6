/*
 * Top app bar for the bundles screen, whose back button forwards to the activity's back
 * dispatcher.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import androidx.compose.runtime.Composable
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar

@Composable
internal fun BundlesTopBarContent(bundleCatName : String?, activity: BundlesActivity) {

    // A null or empty category name falls back to the title "Bundles".
    val bundleName = if (bundleCatName.isNullOrEmpty()) "Bundles" else bundleCatName

    smartAppTopAppBar(
        onBackClick = { activity.onBackPressedDispatcher.onBackPressed() },
        title = bundleName,
        showBackButton = true
    )
}
