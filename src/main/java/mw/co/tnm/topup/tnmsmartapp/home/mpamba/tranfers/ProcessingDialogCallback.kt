/*
 * Handles pull-to-refresh on the transfers screen by showing a processing dialog and asking the
 * bills view model for merchants. The dialog is stored on the activity so that TransfersObserver
 * can dismiss it when the list or an error arrives.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers

import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayBillsViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ProcessingDialogCallback(val activity: TransfersActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val viewModel: PayBillsViewModel =
            activity.viewModel
        val loadingDialog = SpotsDialog.Builder()
            .setContext(activity)
            .setMessage("Processing...")
            .build()
        loadingDialog.show()
        activity.loadingDialog = loadingDialog
        viewModel.getMerchants()
    }
}
