package app.bundles.ui

import databinding.BundleItemBinding
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.SubCategory
import sectioned.BaseViewHolder

/**
 * One listener is attached when the holder is created. It looks up the bundle at click time, so
 * rebinding the holder needs no new listener.
 */
class BundleViewHolder(val binding: BundleItemBinding, bundlesAdapter: CategoryAdapter, subCategoryList: List<SubCategory>, onBundleSelected: (Bundle) -> Unit, onBundleSelectedRemoveFav: (Bundle) -> Unit, onBuyWithMpamba: (Bundle) -> Unit) : BaseViewHolder(binding.root) {

    init {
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
