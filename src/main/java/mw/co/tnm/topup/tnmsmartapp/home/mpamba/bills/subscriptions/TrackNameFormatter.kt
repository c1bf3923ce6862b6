package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ItemsAdapter
import mw.co.tnm.topup.tnmsmartapp.data.models.incident.Data
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts.ReceiptsActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.RechargesFragment
import mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba.BuyMpambaBundleActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba.ConfirmMpambaRechargeActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.TopUpActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.yanga.YangaBundlesActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.incident.CategorySelectedListener
import mw.co.tnm.topup.tnmsmartapp.home.services.incident.ReportIncidentActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.keep.ValidityCheckActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.DebitCardActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.rating.RateUsActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.ChangePasswordActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.SetMpambaPinActivity

/**
 * Observer shared by several screens: [kind] picks the screen and [delegate] is that screen.
 */
class TrackNameFormatter(@JvmField val kind: Int, @JvmField val delegate: Any?) : Observer<Any?> {

    /**
     * The kind decides which screen the delegate is. Any kind not listed falls to the last branch,
     * so its delegate must then be a SetMpambaPinActivity.
     */
    override fun onChanged(value: Any?) {

        when (kind) {
            0 -> {
                val message = value as String
                val context: PayBettingActivity = delegate as PayBettingActivity
                context.loadingDialog?.dismiss()
                context.showMessage(message)
            }
            1 -> {
                val message = value as String
                val context: PayDstvActivity = delegate as PayDstvActivity
                context.alertDialog?.dismiss()
                context.showMessage(message)
            }
            2 -> {
                val message = value as String
                val context: PayPackagedMerchantActivity = delegate as PayPackagedMerchantActivity
                context.alertDialog?.dismiss()
                context.showMessage(message)
            }
            3 -> {
                val receiptsList = value as List<*>?
                val context: ReceiptsActivity = delegate as ReceiptsActivity
                var adapter: ItemsAdapter? = null
                // The refresh indicator and the dialog are stopped before the result is checked,
                // so they clear even for a null list.
                context.binding.swipeRefreshLayout.isRefreshing = false
                context.loadingDialog?.dismiss()
                if (receiptsList != null && receiptsList.isEmpty()) {
                    context.binding.emptyView.visibility = View.VISIBLE
                }
                context.binding.recyclerView.layoutManager = LinearLayoutManager(context)
                // A null list leaves the adapter null and clears the list view. Each non-null
                // result is added to both lists, so repeated results build up.
                if (receiptsList != null) {
                    context.tempReceiptsList.addAll(receiptsList)
                    context.receiptsList.addAll(receiptsList)
                    adapter = ItemsAdapter(1, context.tempReceiptsList)
                }
                context.binding.recyclerView.adapter = adapter
            }
            5 -> {
                val context: RechargesFragment = delegate as RechargesFragment
                context.progressDialog?.dismiss()
                context.showMessage("Offer purchased successfully")
            }
            6 -> {
                val message = value as String
                val context: BuyMpambaBundleActivity = delegate as BuyMpambaBundleActivity
                context.alertDialog?.dismiss()
                context.showMessage(message)
            }
            7 -> {
                val message = value as String
                val context: ConfirmMpambaRechargeActivity = delegate as ConfirmMpambaRechargeActivity
                context.alertDialog?.dismiss()
                context.showMessage(message)
            }
            8 -> {
                val message = value as String
                val context: TopUpActivity = delegate as TopUpActivity
                context.dialog?.dismiss()
                context.showMessage(message)
            }
            9 -> {
                val message = value as String
                val context: YangaBundlesActivity = delegate as YangaBundlesActivity
                context.loadingDialog?.dismiss()
                context.showMessage(message)
            }
            10 -> {
                val incidents = value as List<Data>
                val context: ReportIncidentActivity = delegate as ReportIncidentActivity
                context.loadingDialog?.dismiss()
                val names = ArrayList<String?>()
                // Names and ids are added in the same order, so spinner position i matches
                // allCategories[i] only while the list starts empty.
                for (i in incidents.indices) {
                    names.add(incidents[i].category.name)
                    context.allCategories.add(incidents[i].category.id)
                }
                val items: List<String?> = ArrayList(names)
                val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, items)

                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                (context.binding.categorySpinner as Spinner).adapter = adapter
                (context.binding.categorySpinner as Spinner).onItemSelectedListener =
                    CategorySelectedListener(context, incidents)
            }
            12 -> {
                val context: ValidityCheckActivity = delegate as ValidityCheckActivity
                context.alertDialog?.dismiss()
                // A null value throws NullPointerException here.
                context.showMessage(value!!.toString())
            }
            13 -> {
                val message = value as String
                val context: DebitCardActivity = delegate as DebitCardActivity
                context.loadingDialog?.dismiss()
                context.showMessage(message)
            }
            14 -> {
                val message = value as String
                val context: RateUsActivity = delegate as RateUsActivity
                context.submitDialog?.dismiss()
                context.showMessage(message)
            }
            15 -> {
                val context: ChangePasswordActivity = delegate as ChangePasswordActivity
                context.alertDialog?.dismiss()
                context.onPasswordChanged()
            }
            else -> {
                val message = value as String
                val context: SetMpambaPinActivity = delegate as SetMpambaPinActivity
                context.alertDialog?.dismiss()
                context.showMessage(message)
            }
        }
    }
}
