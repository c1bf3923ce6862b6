package mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ListViewHolder
import app.ui.listeners.ViewClickListener
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.receipts.Receipt
import mw.co.tnm.topup.tnmsmartapp.databinding.DetailBinding

/**
 * Shows the receipts ReceiptsActivity's view model holds: closes the loading dialog and the
 * refresh spinner, refills the full and the filtered list, and binds one row per filtered receipt.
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
        activity.binding.recyclerView.adapter = Adapter(activity.tempReceiptsList)
    }

    /**
     * A row shows account name, account, date and price; a tap opens the receipt's details.
     */
    class Adapter(private val receipts: List<Receipt>) : RecyclerView.Adapter<ListViewHolder>() {

        override fun getItemCount() = receipts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ListViewHolder(DetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
            val receipt = receipts[position]
            holder.binding.titleText.text = receipt.accountName
            holder.binding.subtitleText.text = receipt.account
            holder.binding.dateText.text = receipt.date
            holder.binding.amountText.text = receipt.price
            holder.binding.root.setOnClickListener(ViewClickListener(3, receipt, holder))
        }
    }
}
