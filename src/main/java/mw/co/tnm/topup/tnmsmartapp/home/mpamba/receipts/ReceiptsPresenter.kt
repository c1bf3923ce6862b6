package mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts

import android.app.AlertDialog
import app.adapters.ItemsAdapter

/**
 * Shows the receipts ReceiptsActivity's view model holds: closes the loading dialog and the
 * refresh spinner, refills the full and the filtered list, and hands the filtered list to
 * ItemsAdapter's receipt rows (kind 1: account name, account, date and price; a tap opens the
 * receipt's details).
 */
class ReceiptsPresenter(activity: ReceiptsActivity, loadingDialog: AlertDialog) {

    init {
        loadingDialog.dismiss()
        activity.binding.swipeRefresh.isRefreshing = false
        val receipts = activity.viewModel.receipts.value.orEmpty()
        activity.receiptsList.clear()
        activity.receiptsList.addAll(receipts)
        activity.tempReceiptsList.clear()
        activity.tempReceiptsList.addAll(receipts)
        // The adapter keeps the filtered list itself, so the search's notifyDataSetChanged shows it.
        activity.binding.recyclerView.adapter = ItemsAdapter(1, activity.tempReceiptsList)
    }
}
