package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * actionType 0 needs a PasavuteLoansActivity target and reloads loans; any other value needs a
 * NewPasavuteActivity.
 */
class PasavuteRefreshAction(val actionType: Int, target: Any) : SwipeRefreshLayout.OnRefreshListener {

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
}
