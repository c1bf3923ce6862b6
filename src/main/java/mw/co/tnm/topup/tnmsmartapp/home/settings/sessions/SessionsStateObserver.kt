/*
 * Renders each kind of sessions-screen result on SessionsActivity, casting the emitted value to
 * the type that kind expects. Every branch first dismisses any progress dialog and stops the
 * swipe-refresh spinner, so a reload or logout request ends cleanly whichever way it resolves.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.sessions

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import mw.co.tnm.topup.tnmsmartapp.adapters.BundlesSessionsAdapter
import mw.co.tnm.topup.tnmsmartapp.data.models.sessions.Session

// kind 0: sessions list, 1: message, 2: logout confirmation data, otherwise: error
class SessionsStateObserver(val activity: SessionsActivity, val kind: Int): Observer<Any?>{
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The unchecked cast relies on the source emitting a List<Session>. A new layout
                // manager and adapter are set on each emission, so the list is rebuilt rather than
                // updated.
                val value = value as List<Session>
                activity.progressDialog?.dismiss()
                activity.binding.swipeRefresh.isRefreshing = false
                activity.binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                val listener = LogoutSessionAction(activity)
                val adapter = BundlesSessionsAdapter(value, activity, listener)
                activity.binding.recyclerView.adapter = adapter
            }
            1 -> {
                val value = value as String
                activity.progressDialog?.dismiss()
                activity.binding.swipeRefresh.isRefreshing = false
                activity.showMessage(value, LogoutAndFinishAction(activity))
            }
            2 -> {
                // A missing key yields a null extra. The t_id and p_number values are handed to
                // ConfirmSessionLogoutActivity, which continues the logout while this activity
                // finishes.
                val value = value as Map<String, String?>
                activity.progressDialog?.dismiss()
                activity.binding.swipeRefresh.isRefreshing = false
                val transactionId = value["t_id"]
                val phoneNumber = value["p_number"]
                val intent = Intent(activity, ConfirmSessionLogoutActivity::class.java)
                intent.putExtra("t_id", transactionId)
                intent.putExtra("p_number", phoneNumber)
                activity.startActivity(intent)
                activity.finish()
            }
            else -> {
                val value = value as String
                activity.progressDialog?.dismiss()
                activity.binding.swipeRefresh.isRefreshing = false
                activity.showMessage(value)
            }
        }
    }
}
