/*
 * Swipe-to-refresh handler that reloads the session list through the sessions activity's
 * loadSessions.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.sessions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SessionsReloadListener(val activity: SessionsActivity): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.loadSessions()
    }
}
