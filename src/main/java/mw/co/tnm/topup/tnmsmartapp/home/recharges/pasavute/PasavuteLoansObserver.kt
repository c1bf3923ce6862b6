/*
 * Shows the loan list for PasavuteLoansActivity. Type 0 takes a nullable list, toggles the empty
 * text and sets a new PasavuteLoansAdapter. Any other type shows data as an error message. Both
 * types stop the swipe refresh.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import mw.co.tnm.topup.tnmsmartapp.adapters.pasavute.PasavuteLoansAdapter
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.Loan

class PasavuteLoansObserver(val activity: PasavuteLoansActivity, val actionType: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (actionType) {
            0 -> {
                val loans = data as List<*>?
                activity.binding.swipeRefresh.isRefreshing = false
                // The empty text is visible only for a non-null, empty list. A null list hides the
                // text and, through let, leaves the recycler with no adapter.
                if (loans != null && loans.isEmpty()) {
                    activity.binding.emptyText.visibility = View.VISIBLE
                } else {
                    activity.binding.emptyText.visibility = View.GONE
                }
                activity.binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                activity.binding.recyclerView.adapter = loans?.let {
                    // filterIsInstance keeps only Loan elements, so any other elements in the list
                    // are dropped without notice.
                    PasavuteLoansAdapter(activity.binding.root).apply { submitList(it.filterIsInstance<Loan>()) }
                }
            }
            else -> {
                activity.binding.swipeRefresh.isRefreshing = false
                activity.showMessage(data as String)
            }
        }
    }
}
