package mw.co.tnm.topup.tnmsmartapp.adapters.bundles

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Bundle

/**
 * The subscriber's bundle balances. A removable bundle offers Unsubscribe (its code and name go to
 * onBundleUnsubscribe), a bundle to top up offers Buy (its category goes to onBundleBuy), and a
 * bundle that is neither nor shareable shows no action.
 */
class BundlesAdapter(
    val bundles: List<Bundle>?,
    val onBundleUnsubscribe: (String, String) -> Unit,
    val onBundleBuy: (String) -> Unit
) : RecyclerView.Adapter<BundlesAdapter.BundleViewHolder>() {

    class BundleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val status: View = view.findViewById(R.id.status)
        val name: TextView = view.findViewById(R.id.bundleName)
        val count: TextView = view.findViewById(R.id.bundleCount)
        val expiry: TextView = view.findViewById(R.id.bundleExpiry)
        val value: TextView = view.findViewById(R.id.bundleValue)
        val action: TextView = view.findViewById(R.id.bundleAction)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BundleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_bundle, parent, false))

    override fun getItemCount() = bundles?.size ?: 0

    override fun onBindViewHolder(holder: BundleViewHolder, position: Int) {
        val bundle = bundles!![position]
        val context = holder.itemView.context
        holder.name.text = bundle.name
        holder.value.text = bundle.value
        if (bundle.count > 1) {
            holder.count.visibility = View.VISIBLE
            holder.count.text = bundle.count.toString()
        } else if (bundle.balanceRecords.isNotEmpty()) {
            holder.expiry.visibility = View.VISIBLE
            holder.expiry.text = "Expires in ${bundle.balanceRecords[0].expiryTimeVerbose}"
        }
        if (bundle.removable) {
            holder.action.text = "Unsubscribe"
            holder.action.setTextColor(ContextCompat.getColor(context, R.color.unsubscribeColor))
            holder.action.setOnClickListener { onBundleUnsubscribe(bundle.ocsCode, bundle.name) }
        } else if (bundle.promptBuy) {
            holder.action.text = "Buy"
            holder.action.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            holder.action.setOnClickListener { onBundleBuy(bundle.category) }
        } else if (!bundle.shareable) {
            holder.action.visibility = View.GONE
        }
        holder.status.backgroundTintList = ColorStateList.valueOf(Color.parseColor(bundle.color))
    }
}
