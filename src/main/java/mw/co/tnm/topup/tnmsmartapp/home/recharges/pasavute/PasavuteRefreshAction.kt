/*
 * Serves both as a swipe-refresh listener and as a tab title strategy, with target typed by how it
 * is used. onRefresh reloads loans on PasavuteLoansActivity for type 0, or calls loadPasavute on
 * NewPasavuteActivity for any other type.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PasavuteRefreshAction(val actionType: Int, target: Any) : SwipeRefreshLayout.OnRefreshListener,
    TabLayoutMediator.TabConfigurationStrategy {

    val target = target

    override fun onRefresh() {
        when (actionType) {
            0 -> {
                val activity = target as PasavuteLoansActivity
                activity.viewModel.getLoans()
            }
            else -> {
                val activity = target as NewPasavuteActivity
                activity.loadPasavute()
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Ignores actionType and needs target to be an array of strings. With arrayOf("Airtime",
        // "Bundles"), position 1 gives "Bundles", and a position past the end throws.
        tab.text = (target as Array<*>)[position] as String
    }
}
