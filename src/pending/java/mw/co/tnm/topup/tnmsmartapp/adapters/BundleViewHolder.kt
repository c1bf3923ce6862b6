package mw.co.tnm.topup.tnmsmartapp.adapters

import androidx.recyclerview.widget.RecyclerView
import app.cache.holder.MultiPurposeHolder
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Bundle

class BundleViewHolder(
    val binding: MultiPurposeHolder,
    val bundles: List<Bundle>?,
    onBundleUnsubscribe: (Bundle, Bundle) -> Unit,
    onBundleBuy: (Bundle) -> Unit
) : RecyclerView.ViewHolder(binding.primary) {

    init {

        // The listener is attached once, when the holder is created, so rebinding a recycled
        // holder keeps the same listener.
        binding.sixth.setOnClickListener(
            AdapterClickListener(
                this,
                onBundleUnsubscribe,
                onBundleBuy,
                2
            )
        )
    }
}
