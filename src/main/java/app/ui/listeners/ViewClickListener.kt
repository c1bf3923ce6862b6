package app.ui.listeners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View

import androidx.core.app.ActivityCompat

import app.adapters.ListViewHolder
import app.bundles.ui.MultiTypeListAdapter
import app.bundles.ui.TagViewHolder
import app.bundles.ui.TagsAdapter
import app.download.ui.DownloadViewHolder

import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.adapters.pasavute.PasavuteTagsVH
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.fees.TransactionFee
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.receipts.Receipt
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Product
import mw.co.tnm.topup.tnmsmartapp.data.models.notifications.NotificationItem
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.Airtime
import mw.co.tnm.topup.tnmsmartapp.data.models.statements.MiniStatement
import mw.co.tnm.topup.tnmsmartapp.data.models.statements.Statement
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts.ReceiptDetailsActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts.ReceiptsActivity
import mw.co.tnm.topup.tnmsmartapp.home.notifications.NotificationActivity

/**
 * ViewClickListener
 *
 * Click listener that dispatches on [type]
 */

class ViewClickListener(val type: Int, val `object`: Any?, val data: Any?) : View.OnClickListener {

    /**
     * Dispatches on type; each branch casts `object` and data to the classes it expects, so a type
     * given the wrong arguments throws ClassCastException at click time. Any type without its own
     * branch (0, 3 until its receipts list comes in, 10 to 12, and 14 upwards) falls through to the statement download branch.
     */
    override fun onClick(v: View) {

        when (type) {

            1 -> {
                val adapter = `object` as TagsAdapter
                val holder = data as TagViewHolder
                // Rebinding every row is what clears the highlight on the previously selected row
                // as well as drawing the new one.
                adapter.selectedPosition = holder.adapterPosition
                adapter.notifyDataSetChanged()
            }

            2 -> {
                (`object` as MultiTypeListAdapter).onItemClick.invoke(data as TransactionFee)
            }

            3 -> {
                val receipt = `object` as Receipt
                val holder = data as ListViewHolder
                // The detail screen gets no intent extras, so the receipt must be stored here
                // before startActivity.
                ReceiptsActivity.selectedReceipt = receipt
                val binding = holder.binding
                binding.root.context.startActivity(Intent(binding.root.context, ReceiptDetailsActivity::class.java))
            }

            4 -> {
                (`object` as MainActivity).onOptionsItemSelected(data as MenuItem)
            }

            5 -> {
                val adapter = data as MultiTypeListAdapter
                // A null product makes the click a no-op.
                val product = `object` as Product?
                if (product != null) {
                    adapter.onItemClick.invoke(product)
                }
            }

            6 -> {
                (`object` as MultiTypeListAdapter).onItemClick.invoke(data as Airtime)
            }

            7 -> {
                val adapter = `object` as TagsAdapter
                val holder = data as PasavuteTagsVH
                adapter.selectedPosition = holder.adapterPosition
                adapter.notifyDataSetChanged()
            }

            8 -> {
                // These casts smart-cast `object` and data for the lines below.
                `object` as NotificationActivity; data as NotificationItem.DataItem
                // BROWSABLE limits handlers to apps that accept web links; if none exists,
                // startActivity throws ActivityNotFoundException.
                `object`.startActivity(Intent().setAction(Intent.ACTION_VIEW)
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                        .setData(Uri.parse(data.notification.data.hyperlink.toString())))
            }

            9 -> {
                ActivityCompat.requestPermissions(`object` as Activity, data as Array<String>, 2)
            }

            13 -> {
                (`object` as MultiTypeListAdapter).onItemClick.invoke(data as MiniStatement)
            }

            else -> {
                // Reached by every type not listed above.
                val onDownloadSelected = `object` as (Any?) -> Unit
                val holder = data as DownloadViewHolder
                // Only the link of the clicked row is passed on.
                onDownloadSelected.invoke((holder.commercialOffersCategoryList[holder.adapterPosition] as Statement).link)
            }
        }

    }

}
