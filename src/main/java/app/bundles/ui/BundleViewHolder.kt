/*
 * Holds one bundle row and, once at creation, makes the whole row open the options sheet through
 * BundleItemClickListener.
 */
package app.bundles.ui

import mw.co.tnm.topup.tnmsmartapp.databinding.BundleItemBinding
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.SubCategory
import org.zakariya.stickyheaders.SectioningAdapter
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

class BundleViewHolder(val binding: BundleItemBinding, bundlesAdapter: CategoryAdapter, subCategoryList: List<SubCategory>, onBundleSelected: (Bundle) -> Unit, onBundleSelectedRemoveFav: (Bundle) -> Unit, onBuyWithMpamba: (Bundle) -> Unit) : SectioningAdapter.ItemViewHolder(binding.root) {

    init {
        binding.showOnly(binding.card, binding.button)
        // The holder passes itself so the listener can ask for its adapter position when tapped;
        // the three callbacks are handed on unchanged for the sheet's buy, favourite and Mpamba
        // actions.
        binding.root.setOnClickListener(
            BundleItemClickListener(
                bundlesAdapter,
                this,
                subCategoryList,
                onBundleSelected,
                onBundleSelectedRemoveFav,
                onBuyWithMpamba
            )
        )
    }
}
