/*
 * Holds one bundle row whose views come through a MultiPurposeHolder, with the primary view as the
 * row root.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cache.holder.MultiPurposeHolder
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Bundle

class BundleViewHolder(
    val binding: MultiPurposeHolder,
    val bundles: List<Bundle>?,
    onBundleUnsubscribe: (String, String) -> Unit,
    onBundleBuy: (String) -> Unit
) : RecyclerView.ViewHolder(binding.primary as View) {

    /**
     * Only the sixth view, the row's action button, gets a listener, built from this holder, both
     * callbacks and 2.
     */
    init {

        (binding.sixth as View).setOnClickListener(
            AdapterClickListener(
                this,
                onBundleUnsubscribe,
                onBundleBuy,
                2
            )
        )
    }
}
