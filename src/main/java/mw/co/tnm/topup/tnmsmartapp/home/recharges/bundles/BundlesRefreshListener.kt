/*
 * Reloads one of three bundle screens when the user swipes to refresh, picking the screen by
 * index.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mw.co.tnm.topup.tnmsmartapp.BaseActivity

class BundlesRefreshListener(
        private val activity: BaseActivity,
        private val index: Int
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // A mismatched activity makes the cast throw ClassCastException; any index other than 0 or
        // 1 expects a VoiceBundlesActivity.
        when(index) {
            0 -> (activity as InternetBundlesActivity).loadInternetBundles()
            1 -> (activity as SmsBundlesActivity).loadSmsBundles()
            else -> (activity as VoiceBundlesActivity).fetchVoiceBundles()
        }
    }
}
