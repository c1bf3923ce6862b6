/*
 * Reloads the bundles screen on a pull-down by calling the activity's loadBundles.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.yanga

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class YangaRefreshListener constructor(private val activity: YangaBundlesActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.loadBundles()
    }
}
