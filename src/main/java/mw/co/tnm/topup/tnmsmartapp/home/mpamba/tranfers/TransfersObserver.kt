/*
 * Receives updates for the transfers screen. A merchant list is shown grouped in the recycler
 * view, wired to the activity's merchant and wallet selection handlers. An error string is shown
 * as a message. Both paths first stop the refresh spinner and dismiss any dialog left by
 * ProcessingDialogCallback.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers

import app.adapters.GroupedItemAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import mw.co.tnm.topup.tnmsmartapp.data.models.merchant.Biller

class TransfersObserver(val activity: TransfersActivity, val kind: Int) : Observer<Any> {
    override fun onChanged(o: Any) {
        ActivityOnChanged(o, kind)
    }

    // Kind 0 observes the merchant list; every other kind observes error messages.
    private fun ActivityOnChanged(o: Any, position: Int) {
        val activity = activity
        when (position) {
            0 -> {
                val merchants: List<Biller> = o as List<Biller>
                activity.binding.swipeRefreshLayout.isRefreshing = false
                // loadingDialog is null until a dialog has been stored on the activity, so the
                // safe call does nothing in that case.
                activity.loadingDialog?.dismiss()
                val originalMerchants: List<Biller> = merchants
                val onMerchantSelected = activity.onMerchantSelected()
                val onWalletSelected = activity.onWalletSelected()
                val layoutManager = LinearLayoutManager(activity)
                activity.binding.recyclerView.layoutManager = layoutManager
                // A new layout manager and adapter are built on every update, so each list
                // replaces the previous one rather than merging with it.
                val adapter = GroupedItemAdapter(originalMerchants, onMerchantSelected, onWalletSelected, 1)
                activity.binding.recyclerView.adapter = adapter
            }
            else -> {
                val message: String = o as String
                activity.binding.swipeRefreshLayout.isRefreshing = false
                activity.loadingDialog?.dismiss()
                activity.showMessage(message)
            }
        }
    }
}
