package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

import refresh.RetryListener

/**
 * actionType 0 needs a PasavuteLoansActivity target and reloads loans; any other value needs a
 * NewPasavuteActivity.
 */
class PasavuteRefreshAction(val actionType: Int, target: Any) : RetryListener {

    val target = target

    override fun onRetry() {
        when (actionType) {
            0 -> {
                val activity = target as PasavuteLoansActivity
                activity.viewModel.value.getLoans()
            }
            else -> {
                val activity = target as NewPasavuteActivity
                activity.loadPasavute()
            }
        }
    }
}
